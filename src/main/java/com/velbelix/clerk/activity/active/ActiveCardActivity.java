/*
 * Opens a new member card. A number arrives from a single-shot camera scan handled by
 * CardScanCallback or from the typed field, and queryCard checks it with the server through
 * CardQueryCallback. The activate and WeChat buttons act only once the card info view is visible.
 * Activation sends the number with the type taken from the checked radio button's text; the WeChat
 * path activates the same way and then orders a recharge of the typed amount. resetForm clears the
 * number and query state and shows the scanner again, and onDestroy removes the handler's pending
 * messages.
 */
package com.velbelix.clerk.activity.active;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.config.PrefKeys;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.view.DialogHelper;

import java.math.BigDecimal;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 会员开卡：扫描或输入新卡号，检查后选择卡类型激活，激活后转到充值；也可直接用微信充值。
 */
@ContentView(R.layout.activity_active_card)
public class ActiveCardActivity extends BusinessBaseActivity {

    /** 摄像头 */
    @ViewInject(R.id.dbv_barcode_scanner)
    DecoratedBarcodeView barcodeView;

    /** 卡号输入框 */
    @ViewInject(R.id.et_active_card_no)
    EditText cardNumberEdit;

    /** 卡信息 */
    @ViewInject(R.id.ll_active_card_info)
    View cardInfoLayout;

    /** 卡类型与激活、充值操作 */
    @ViewInject(R.id.ll_active_result)
    View resultLayout;

    @ViewInject(R.id.tv_active_card_no)
    TextView cardNumberLabel;

    @ViewInject(R.id.tv_active_card_balance)
    TextView balanceText;

    @ViewInject(R.id.tv_active_card_owner)
    TextView cardOwnerText;

    @ViewInject(R.id.tv_active_card_points)
    TextView cardPointsText;

    @ViewInject(R.id.rg_card_type)
    RadioGroup cardTypeGroup;

    /** 首次充值金额 */
    @ViewInject(R.id.et_active_amount)
    EditText amountEdit;

    private CaptureManager captureManager;

    /** 扫到卡时的提示音 */
    BeepManager beepManager;

    BarcodeCallback scanCallback;

    /** 已扫到一次，等待重新开始扫描 */
    boolean barcodeDecoded;

    /** 已查询过当前卡号 */
    boolean queried;

    /** 卡号 */
    String cardNumber = "";

    /** 卡类型：选中的按钮文字 */
    String cardType;

    /**
     * Receives message 1, which resetForm posts one second late and the clear button posts at
     * once, both only while barcodeDecoded is set.
     */
    Handler handler = new ActiveCardHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("会员开卡");

        captureManager = new CaptureManager(this, barcodeView);
        beepManager = new BeepManager(this);
        barcodeView.setStatusText("请扫描会员卡条码");
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        scanCallback = new CardScanCallback(this);

        cardNumberEdit.setSelectAllOnFocus(true);
        cardNumberEdit.setOnEditorActionListener(new CardNumberEditorListener(this));
        cardNumberEdit.setOnFocusChangeListener(new CardNumberFocusListener(this));

        RadioButton checked = (RadioButton) findViewById(cardTypeGroup.getCheckedRadioButtonId());
        // The layout must start with one type checked, because getCheckedRadioButtonId returns -1
        // when none is, and no view is found for that id.
        cardType = checked.getText().toString();
        cardTypeGroup.setOnCheckedChangeListener(new CardTypeCheckListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Arms one decode for each resume, so later scans need the decoder armed again.
        barcodeView.decodeSingle(scanCallback);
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
        handler.removeCallbacksAndMessages(null);
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 检查卡号能否开卡
     */
    void queryCard() {
        // cardNumber starts as "" and resetForm sets it back to "", so an empty form shows the
        // error without calling the server.
        if (cardNumber == null || cardNumber.equals("")) {
            showError("请输入会员卡号");
            return;
        }
        ApiClient.checkNewCard(cardNumber, new CardQueryCallback(this));
    }

    /**
     * 回到扫卡状态
     */
    void resetForm() {
        cardNumber = "";
        queried = false;
        cardNumberEdit.setText("");
        cardInfoLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        // Shows the scanner again while the info and result views stay hidden.
        barcodeView.setVisibility(View.VISIBLE);
        if (barcodeDecoded) {
            // Only a scan made earlier in this form restarts scanning, one second after the reset.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * 扫到的内容取最后一个"="或"/"之后的部分作卡号（二维码可能是一段网址），其余原样
     */
    String extractCardNumber(String text) {
        String raw = text == null ? "" : text.trim();
        // The later of the two separators wins: "a/b?no=8800123" gives "8800123" and "12/34" gives
        // "34"; with neither, cut is -1 and the whole trimmed text is returned.
        int cut = Math.max(raw.lastIndexOf('='), raw.lastIndexOf('/'));
        // Text that ends in a separator, such as "abc=", yields "".
        return cut >= 0 ? raw.substring(cut + 1) : raw;
    }

    /**
     * 按选中的卡类型激活
     */
    void applyCardType() {
        // Uses the stored cardNumber and cardType, so a number must have been queried and a type
        // picked; the reply goes to MembercardActivateCallback.
        ApiClient.activateCard(cardNumber, cardType, new MembercardActivateCallback(this));
    }

    @Event(R.id.btn_active_card_clear)
    private void onClearClick(View view) {
        // Scanning restarts now, and decodes again once the clear shows the scanner.
        if (barcodeDecoded) {
            handler.sendEmptyMessage(1);
        }
        // queried is cleared before the dialog appears, so it stays false even if the clear is
        // cancelled.
        queried = false;
        DialogHelper.showConfirmDialog("确定清除当前卡号吗？", new ClearCardDialogListener(this), "取消", "确定");
    }

    @Event(R.id.btn_active_card)
    private void onActivateClick(View view) {
        // A visible info view is the only sign that a checked number is present.
        if (cardInfoLayout.getVisibility() != View.VISIBLE) {
            showError("请先扫描或输入会员卡号");
            return;
        }
        // "不再提示" once ticked, the confirmation is skipped for this account.
        if (PreferenceHelper.getBoolean(PrefKeys.cacheValue4, false)) {
            applyCardType();
        } else {
            // SwitchConfirmListener handles both the answer and the checkbox state.
            DialogHelper.showCheckboxDialog(String.format("确定将卡号%s开通为%s吗？", cardNumber, cardType), "不再提示",
                    false, "取消", "确定", new SwitchConfirmListener(this));
        }
    }

    @Event(R.id.btn_active_wechat)
    private void onWechatRechargeClick(View view) {
        if (cardInfoLayout.getVisibility() != View.VISIBLE) {
            showError("请先扫描或输入会员卡号");
            return;
        }
        String amount = amountEdit.getText().toString().trim();
        BigDecimal value;
        try {
            // An empty field also throws NumberFormatException, so "" counts as zero, like any
            // other non-number.
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        // Zero, negatives and unparsable text are rejected; "0.00" counts as zero because
        // compareTo ignores scale.
        if (value.compareTo(BigDecimal.ZERO) <= 0) {
            showError("请输入充值金额");
            return;
        }
        // The trimmed text, not the parsed value, goes to WechatActivateCallback, which orders the
        // recharge after activation succeeds.
        ApiClient.activateCard(cardNumber, cardType, new WechatActivateCallback(this, amount));
    }
}
