/*
 * Recharges a member card. The card number comes from the "card_id" extra, a camera scan handled
 * by RechargeBarcodeCallback, or the typed field, and queryCard sends it to the server with the
 * reply going to CardDetailCallback. The amount is set by preset radio buttons, whose tag is
 * copied into amountEdit, or typed, with RechargeAmountWatcher watching the field. onRechargeClick
 * checks the card and the amount before a confirm dialog hands the amount to
 * RechargeConfirmCallback. The CaptureManager gets every lifecycle call it needs to drive the
 * camera, and onResume arms the decoder for a single scan.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.Charset;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 会员充值：扫描或输入会员卡，选择金额后充值。
 * type 1 普通充值，3 开卡后充值（显示"暂不充值"）。
 */
@ContentView(R.layout.activity_vip_recharge)
public class VipRechargeActivity extends BusinessBaseActivity {

    /** 扫卡框 */
    @ViewInject(R.id.dbv_barcode_scanner)
    DecoratedBarcodeView cardEditor;

    /** 卡号输入框 */
    @ViewInject(R.id.et_card_no)
    EditText cardNoEdit;

    /** 查到的会员卡信息 */
    @ViewInject(R.id.ll_card_info)
    View cardInfoLayout;

    @ViewInject(R.id.tv_card_id)
    TextView cardIdText;

    @ViewInject(R.id.tv_card_balance)
    TextView balanceText;

    @ViewInject(R.id.tv_card_name)
    TextView nameText;

    @ViewInject(R.id.tv_card_mobile)
    TextView mobileText;

    /** 开卡后充值时的操作 */
    @ViewInject(R.id.ll_pay_action)
    View payActionLayout;

    @ViewInject(R.id.rb_recharge_10)
    RadioButton radio10;

    @ViewInject(R.id.rb_recharge_20)
    RadioButton radio20;

    @ViewInject(R.id.rb_recharge_50)
    RadioButton radio50;

    @ViewInject(R.id.rb_recharge_100)
    RadioButton radio100;

    @ViewInject(R.id.rb_recharge_200)
    RadioButton radio200;

    @ViewInject(R.id.rb_recharge_500)
    RadioButton radio500;

    /** 充值金额 */
    @ViewInject(R.id.et_recharge_amount)
    EditText amountEdit;

    @ViewInject(R.id.tv_recharge_amount)
    TextView amountText;

    /** 会员卡号，查卡成功后换成服务器的卡id */
    String cardId;

    /** 充值类型，传给充值结果页 */
    int rechargeType;

    private CaptureManager captureManager;

    /** 扫到卡时的提示音 */
    BeepManager scanHelper;

    /** 扫卡后等待重新开始扫描 */
    boolean scanPending;

    BarcodeCallback barcodeCallback;

    /**
     * retry and the change-card button post message 1 here, but only while scanPending is set.
     */
    Handler handler = new RechargeRefreshHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("会员充值");
        getTitleBar().setLeftClickListener(new VipRechargeCloseListener(this));

        cardId = getIntent().getStringExtra("card_id");
        // Defaults to 1 when the extra is missing; the skip button passes the value on unchanged
        // to openOffLinePay.
        rechargeType = getIntent().getIntExtra("type", 1);

        captureManager = new CaptureManager(this, cardEditor);
        scanHelper = new BeepManager(this);
        cardEditor.setStatusText("请扫描会员卡条码");
        // Reads scan settings from the launching intent and from the saved state;
        // savedInstanceState is null on a first start.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        barcodeCallback = new RechargeBarcodeCallback(this);

        cardNoEdit.setOnEditorActionListener(new CardNoEditorActionListener(this));
        amountEdit.addTextChangedListener(new RechargeAmountWatcher(this));

        // 带卡号进入（开卡后）时直接查卡
        if (StringUtils.isNotEmpty(cardId)) {
            cardNoEdit.setText(cardId);
            // The field shows the given number and the lookup starts at once, without waiting for
            // a scan.
            queryCard(cardId);
        } else {
            // A missing extra is replaced with "", so later checks never see a null cardId.
            cardId = "";
            cardNoEdit.requestFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // decodeSingle arms the scanner for one code only, so each later scan must be armed again.
        cardEditor.decodeSingle(barcodeCallback);
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the scanner is told of permission results; super is not called here.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 查询会员卡
     */
    void queryCard(String cardId) {
        // Looks up the argument, not the cardId field, so the caller decides which number is
        // queried.
        ApiClient.queryCard(cardId, new CardDetailCallback(this));
    }

    /**
     * 失败提示确认后：卡号全选以便重输，扫卡引起的查询重新开始扫描
     */
    void retry() {
        cardNoEdit.requestFocus();
        cardNoEdit.selectAll();
        if (scanPending) {
            // Posts message 1 only when scanPending is set; otherwise retry only prepares the
            // field for retyping.
            handler.sendEmptyMessage(1);
        }
    }

    @Event({R.id.rb_recharge_10, R.id.rb_recharge_20, R.id.rb_recharge_50,
            R.id.rb_recharge_100, R.id.rb_recharge_200, R.id.rb_recharge_500})
    private void onPresetClick(View view) {
        // The watcher unchecks the preset chosen before, and shows the amount.
        amountEdit.setText((String) view.getTag());
        // Puts the cursor after the preset amount, so "100" leaves it at position 3 and further
        // typing appends.
        amountEdit.setSelection(amountEdit.getText().length());
    }

    @Event(R.id.btn_change_card)
    private void onChangeCardClick(View view) {
        // Scanning restarts now, and decodes again once the reset shows the scanner.
        if (scanPending) {
            handler.sendEmptyMessage(1);
        }
        DialogHelper.showConfirmDialog("确定更换会员卡吗？", new CardResetCallback(this), "取消", "确定");
    }

    @Event(R.id.btn_recharge_confirm)
    private void onRechargeClick(View view) {
        // A card not yet looked up is taken from the field; RechargeConfirmCallback looks it up.
        if (cardInfoLayout.getVisibility() != View.VISIBLE) {
            // While the card info is hidden, cardId may be stale, so the trimmed field text
            // replaces it; " 123 " becomes "123".
            cardId = cardNoEdit.getText().toString().trim();
        }
        if (StringUtils.isEmpty(cardId)) {
            showToast("请输入或扫描会员卡号");
            return;
        }
        String amount = amountEdit.getText().toString().trim();
        // Empty means no preset was chosen and nothing was typed.
        if (amount.equals("")) {
            showToast("请选择或输入充值金额");
            return;
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "1..2", is treated as zero and so is rejected
            // below along with zero and negatives.
            value = BigDecimal.ZERO;
        }
        // compareTo ignores scale, so "0.00" counts as zero while "0.01" passes.
        if (value.compareTo(BigDecimal.ZERO) <= 0) {
            showToast("请输入正确的充值金额");
            return;
        }
        // The amount goes on as the trimmed text, not the BigDecimal, so "50.0" stays "50.0".
        DialogHelper.showConfirmDialog(String.format("确定为会员卡%s充值%s元吗？", cardId, amount),
                new RechargeConfirmCallback(this, amount), "取消", "确定");
    }

    @Event(R.id.btn_skip_recharge)
    private void onSkipClick(View view) {
        // 开卡后不充值：直接显示开卡结果
        Navigator.getInstance().openOffLinePay("0", rechargeType, cardId, nameText.getText().toString());
        // Closes this screen after the result opens, so pressing back does not return to the
        // recharge form.
        finish();
    }

    /**
     * 能按 ISO-8859-1 编码的字符串按 GB2312 重新解码，否则原样返回；解码失败时返回空串。
     */
    protected String decodeGb2312(String stringExtra) {
        String str = "";
        try {
            // canEncode checks the whole string, so a single character outside ISO-8859-1 makes
            // the text pass through unchanged; plain ASCII decodes to itself under GB2312.
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(stringExtra)) {
                str = new String(stringExtra.getBytes("ISO-8859-1"), "GB2312");
                Log.i("1234      ISO8859-1", str);
            } else {
                Log.i("1234      stringExtra", stringExtra);
                str = stringExtra;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }
}
