/*
 * A settings screen that links to the about page, printer setup, the store agreement, store
 * information and the business situation screen, and offers logout behind a confirmation dialog.
 * If started with the "hasSales" extra true, it shows the promotion row and queries promotion
 * display info on creation and on every resume through PromotionShowCallback. Refreshing the
 * promotion first checks permission through PowerCheckCallback. Clearing it stores salesId under
 * "sales_id", hides salesImage and opens the promotion screen.
 */
package com.velbelix.clerk.activity.set;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.MenuBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.http.ApiConstants;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.view.DialogHelper;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 设置界面
 */
@ContentView(R.layout.activity_setting)
public class SetActivity extends BusinessBaseActivity {
    @ViewInject(R.id.version)
    private TextView versionText;
    private ProgressDialog progressDialog;

    @ViewInject(R.id.img_sales)
    ImageView salesImage;

    @ViewInject(R.id.rl_sales_promotion)
    private ViewGroup salesLayout;

    private boolean hasSales;

    /**
     * Read by onClearSalesClick, which stores it only when non-empty; it is package-private, so
     * classes in this package can assign it.
     */
    String salesId;

    private ArrayList<MenuBean> menuList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(
                getResources().getString(R.string.more_set));
        versionText.setText("V" + AppInfo.getVersionName());

        // The extra defaults to false, so without it the promotion row keeps its layout visibility
        // and no promotion queries run.
        hasSales = getIntent().getBooleanExtra("hasSales", false);
        if (hasSales) {
            salesLayout.setVisibility(View.VISIBLE);
            loadSalesInfo();
        }
    }

    private void loadSalesInfo() {
        // Each call sends a fresh query; PromotionShowCallback receives this activity to apply the
        // result.
        ApiClient.queryPromotionShow(new PromotionShowCallback(this));
    }

    /**
     * 关于软件升级
     */
    @Event(R.id.soft_update)
    private void onMessageToggle(View view) {
        Navigator.getInstance().openAboutSoft(true);
    }

    /**
     * 使用帮助-打印设置
     */
    @Event(R.id.help_layout)
    private void onHelpClick(View view) {
        Navigator.getInstance().openPrinterList();

    }

    /**
     * 店铺注册协议
     */
    @Event(R.id.store_agreement)
    private void onStoreAgreementClick(View view) {
        // The page loads the full STORE_AGREEMENT URL built by ApiConstants, titled as the store
        // registration agreement.
        Navigator.getInstance().openWebViewUrl(ApiConstants.getUrl(ApiConstants.STORE_AGREEMENT), "店铺注册协议");
    }

    @Event(R.id.info_feedback)
    private void onFeedbackClick(View view) {
        Navigator.getInstance().openStoreInformation();
    }

    @Event(R.id.refresh_sales_promotion)
    private void onRefreshSalesClick(View view) {
        // 检测权限
        ApiClient.checkPower(new PowerCheckCallback(this));
    }

    @Event(R.id.shopping_cart_layout)
    private void onLoginClick(View view) {
        // The audit status is fetched first, and ShopStatusCallback acts on the result.
        ApiClient.getAuditStatus(new ShopStatusCallback(this));
    }
    @Event(R.id.logout_layout)
    private void onLogoutClick(View view) {
        // Logging out needs confirmation; LogoutConfirmDialogListener performs it.
        DialogHelper.showDialog(
                this.getString(R.string.login_out_shiowaiter),
                new LogoutConfirmDialogListener(this));
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so a first start with hasSales sends the query
        // twice; each return to this screen queries again.
        if (hasSales){
            loadSalesInfo();
        }
        super.onResume();
    }
    @Event(R.id.clear_sales_promotion)
    private void onClearSalesClick(View view) {
        // An empty salesId leaves the stored "sales_id" value as it was; the image is hidden and
        // the promotion screen opens either way.
        if (StringUtils.isNotEmpty(salesId)) {
            PreferenceHelper.putString2("sales_id", salesId);
        }
        salesImage.setVisibility(View.GONE);
        Navigator.getInstance().openPromotion();
    }

    @Event(R.id.tv_logout)
    private void onExitClick(View view) {
        Navigator.getInstance().openBusinessSituation();
    }
}
