/*
 * Collects a new store's name, region and detailed address and submits them. The region comes from
 * an AreaChoiceDialog opened by the location icon. On API 23 and above the activity first requests
 * coarse location with request code 101 if it is not yet granted, then opens the dialog from
 * onRequestPermissionsResult whether or not the permission was granted; below 23 it opens the
 * dialog directly. onSubmitClick runs its checks in order before submitStore takes the region id
 * from regionCode and calls ApiClient.createStore.
 */
package com.velbelix.clerk.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.http.ApiConstants;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.AreaChoiceDialog;
import com.velbelix.clerk.view.DialogHelper;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Receives the picker's result through onSelected, which fills both the address text and
 * regionCode.
 */
@ContentView(R.layout.activity_createstore)
public class StoreCreateActivity extends BusinessBaseActivity implements AreaChoiceDialog.OnAreaSelectedListener {

    @ViewInject(R.id.checkbox_agreement)
    CheckBox agreementCheckBox;

    @ViewInject(R.id.address)
    TextView addressText;

    @ViewInject(R.id.store_name)
    EditText storeNameEdit;

    @ViewInject(R.id.detailed_address)
    EditText detailAddressEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitleRes(R.string.store_create);
    }

    /**
     * Each of the three opening paths builds and shows a dialog only while this is null, so a tap
     * while a dialog already exists opens nothing new.
     */
    AreaChoiceDialog addressDialog;

    /**
     * Set only by onSelected. The text after its last "_" is the region id sent with the
     * store.
     */
    private String regionCode;


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // An empty result array counts as denied. A denial only shows a toast, and the
                // picker still opens below so the area can be chosen by hand.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast("关闭定位权限之后无法实现自动定位功能，请在设置中重新设置权限");
                }
                // 弹出地址选择器
                if (addressDialog == null) {
                    // Passes the current address text and regionCode into the picker when it is
                    // created.
                    addressDialog = new AreaChoiceDialog(this, this, addressText.getText().toString(), regionCode);
                    addressDialog.setOnDismissListener(new StoreCreateDismissListener(this));
                    addressDialog.show();
                }
                // Returns only for request code 101; any other code falls through the switch and
                // does nothing.
                return;
            }
        }
    }

    @Event(R.id.store_protocol)
    private void onProtocolClick(View v) {
        Navigator.getInstance().openWebViewUrl(ApiConstants.getUrl(ApiConstants.STORE_AGREEMENT), "店铺注册协议");
    }

    /**
     * 为按钮控件设置点击注册事件
     */
    @Event(R.id.btn_apply)
    private void onSubmitClick(View v) {
        // Checks run in order: agreement, store name, area text, then regionCode format. The first
        // failure shows its message and stops the submit.
        if (!agreementCheckBox.isChecked()) {
            DialogHelper.showMessage("", getResources().getString(R.string.agreed_agreement_message), "确定", false);
            return;
        }
        if (!StringUtils.isNotEmpty(storeNameEdit.getText().toString())) {
            DialogHelper.showMessage("", "请输入店铺名称", "确定", false);
            return;
        }
        if (!StringUtils.isNotEmpty(addressText.getText().toString())) {
            DialogHelper.showMessage("", "请输入店铺所在地区", "确定", false);
            return;
        }
        // Requires at least one "_" because submitStore keeps only the part after the last one.
        if (regionCode.lastIndexOf("_") < 0) {
            DialogHelper.showMessage("", "地区选择有误，请重新选择", "确定", false);
            return;
        }
        submitStore();
    }

    private void submitStore() {
        // For example, "10_20_305" has its last "_" at index 5, so the region id sent is "305".
        String regionId = regionCode.substring(regionCode.lastIndexOf("_") + 1, regionCode.length());
        ApiClient.createStore(storeNameEdit.getText().toString(), regionId, detailAddressEdit.getText().toString(), new StoreCreateCallback(this));
    }

    /**
     * 为按钮控件设置定位事件
     */
    @Event(R.id.iv_location)
    private void onLocationClick(View v) {
        // Runtime permission checks apply only from API 23. Older versions skip the request and
        // open the picker directly.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasWriteLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasWriteLocationPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        101);
            } else {
                // 弹出地址选择器
                if (addressDialog == null) {
                    addressDialog = new AreaChoiceDialog(this, this, addressText.getText().toString(), regionCode);
                    // This path, the permission-result path and the pre-23 path each attach a
                    // different dismiss listener class.
                    addressDialog.setOnDismissListener(new StoreCreateDialogDismissListener(this));
                    addressDialog.show();
                }
            }
        } else {
            //做不需要申请动态权限的操作
            // 弹出地址选择器
            if (addressDialog == null) {
                addressDialog = new AreaChoiceDialog(this, this, addressText.getText().toString(), regionCode);
                addressDialog.setOnDismissListener(new StoreCreateResultDismissListener(this));
                addressDialog.show();
            }
        }

    }

    @Override
    public void onSelected(String city, String regionCode) {
        // Storing both values means the next dialog built in onLocationClick receives the updated
        // text and code.
        addressText.setText(city);
        this.regionCode = regionCode;
    }
}
