/*
 * Lets the clerk find a member by scanning a card with the embedded barcode view, or by typing a
 * card number or phone number, and lists upcoming birthdays. Every scanner lifecycle event is
 * forwarded to a CaptureManager, so the camera view follows the activity. Text watchers, the scan
 * callback and the search callbacks are separate classes built with this activity. On resume,
 * message 1 is posted to SearchResultHandler while refreshOnResume is true.
 */
package com.velbelix.clerk.activity.member;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.BirthdayAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.StringUtils;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 会员查询
 */
@ContentView(R.layout.activity_member_search)
public class MemberSearchActivity extends BusinessBaseActivity  {

    //生日列表
    @ViewInject(R.id.lv_today)
    ListView todayListView;
    /**
     * There is one list and one BirthdayAdapter per day. The adapters are built in onCreate before
     * the birthday request starts.
     */
    @ViewInject(R.id.lv_tomorrow)
    ListView tomorrowListView;
    @ViewInject(R.id.lv_after_tomorrow)
    ListView afterTomorrowListView;
    //适配器
    BirthdayAdapter todayAdapter;
    BirthdayAdapter tomorrowAdapter;
    BirthdayAdapter afterTomorrowAdapter;

    //扫码
    @ViewInject(R.id.dbv_barcode_scanner)
    DecoratedBarcodeView barcodeView;
    //会员卡输入框
    @ViewInject(R.id.et_card_number)
    InputMedthEditText cardNumberEdit;
    //会员手机号码输入框
    @ViewInject(R.id.et_phone_number)
    InputMedthEditText phoneNumberEdit;

    private ProgressDialog progressDialog;
    private CaptureManager barcodeCaptureManager;
    BarcodeCallback barcodeCallback;
    BeepManager activityHelper;
    //是否正在查询卡号
    boolean cardSearchActive = false;
    //是否查询手机号码
    boolean phoneSearchActive = false;
    //是否是 onResume
    boolean refreshOnResume = true;

    /**
     * Receives message 1 from onResume. It holds this activity.
     */
    Handler searchResultHandler = new SearchResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        //标题
        getTitleBar().setTitle(getResources().getString(R.string.member_search));
        //扫码初始化
        cardNumberEdit.requestFocus();
        // The CaptureManager must be built and initialised from the intent and saved state here,
        // before onResume forwards to it.
        barcodeCaptureManager = new CaptureManager(this,barcodeView);
        barcodeCaptureManager.initializeFromIntent(getIntent(),savedInstanceState);
        activityHelper = new BeepManager(this);
        barcodeView.setStatusText(getResources().getString(R.string.scan_qr_code));
        barcodeCallback = new MemberSearchScanCallback(this);
        //监听
        cardNumberEdit.addTextChangedListener(new MemberSearchKeywordWatcher(this));
        // The card field gets MemberSearchKeywordWatcher and the phone field gets
        // MemberSearchCardWatcher.
        phoneNumberEdit.addTextChangedListener(new MemberSearchCardWatcher(this));
        //适配器初始化
        todayAdapter = new BirthdayAdapter(this);
        tomorrowAdapter = new BirthdayAdapter(this);
        afterTomorrowAdapter = new BirthdayAdapter(this);
        //生日列表
        ApiClient.getBirthdayList(new BirthdayListCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeCaptureManager.onResume();
        // refreshOnResume starts true, so the first resume after onCreate also posts message 1.
        if(refreshOnResume){
            searchResultHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeCaptureManager.onPause();
    }

    /**
     * 通过手工输入会员卡号进入查询
     * @param view
     */
    @Event(R.id.btn_search_card)
    private void onSearchCardClick(View view){
        // Empty input shows a prompt and sends no request.
        if(!StringUtils.isNotEmpty(cardNumberEdit.getText().toString())){
            DialogHelper.showMessage("", getString(R.string.input_member_cardnumber), "确定", false);
        }else{
            String cardNumber = cardNumberEdit.getText().toString();
            // The text is passed on untrimmed.
            searchByCardNumber(cardNumber);
        }
    }
    /**
     * 通过手工输入电话字段进入查询
     * @param view
     */
    @Event(R.id.btn_search_phone)
    private void onSearchPhoneClick(View view){
        if(!StringUtils.isNotEmpty(phoneNumberEdit.getText().toString())){
            DialogHelper.showMessage("", getResources().getString(R.string.input_phone_number), "确定", false);
        }else{
            String phoneNumber = phoneNumberEdit.getText().toString();
            // Phone searches report to MemberSearchClearCallback, while card searches use
            // MemberSearchResetCallback.
            ApiClient.searchMemberByPhone(phoneNumber,new MemberSearchClearCallback(this));
        }
    }
    /**
     * 查询会员
     * @param data
     */
    public void searchByCardNumber(String data){
        // Public, so card searches can start from outside the button handler.
        ApiClient.searchMemberByCard(data, new MemberSearchResetCallback(this));
    }

    protected  String convertEncoding(String stringExtra) {
        String sessionId = "";
        try {
            // When every character fits ISO-8859-1, its bytes are decoded again as GB2312. Other
            // text is returned unchanged. An ASCII string such as "12345" comes out the same
            // either way, because GB2312 keeps ASCII.
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(stringExtra)) {
                sessionId = new String(stringExtra.getBytes("ISO-8859-1"), "GB2312");
                Log.i("1234      ISO8859-1",sessionId);
            }else{
                sessionId = stringExtra;
                Log.i("1234      stringExtra",stringExtra);
            }
        } catch (UnsupportedEncodingException e) {
            // After this exception the method returns "".
            e.printStackTrace();
        }
        return sessionId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        barcodeCaptureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        barcodeCaptureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go only to the CaptureManager. super is not called.
        barcodeCaptureManager.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
