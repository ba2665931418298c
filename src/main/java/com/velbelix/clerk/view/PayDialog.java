/*
 * A payment dialog showing the total due, an optional balance choice, an optional promotion line
 * and a cash entry field, which reports the result to a PayDialogListener. Callers construct it
 * with a customer id and order number, call the setters, then show it. onCreate reads those values
 * once to fill the texts. Package helpers read its package-private fields: DecimalTextWatcher
 * trims the cash, BalanceCheckListener toggles needPayText, and the confirm and cancel listeners
 * call the listener and close the dialog. The keyboard is requested on creation and hidden on
 * dismiss or cancel.
 */
package com.velbelix.clerk.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.tts.client.SpeechSynthesizer;
import com.velbelix.clerk.R;

import java.math.BigDecimal;

public class PayDialog extends Dialog {

    String customerId;
    String orderNo;
    /**
     * The full total. It is shown in shouldPayText and always passed to onPay as shouldTotalPay.
     */
    double shouldPay;
    /**
     * Shown in needPayText, and passed to onPay as the first amount unless hasBalance is true and
     * the box is unticked.
     */
    double needPay;
    private Context context;
    /**
     * These view fields are package-private so the helper listeners can reach them. They stay null
     * until onCreate runs.
     */
    TextView shouldPayText;
    TextView needPayText;
    InputMedthEditText cashInput;
    private Button confirmButton;
    private Button cancelButton;

    private SpeechSynthesizer speechSynthesizer;

    private TextView useBalanceText;

    private TextView unuseBalanceText;
    CheckBox useBalanceCheck;

    private TextView promotionText;

    /**
     * Read only when hasBalance is true, where it decides between the checkbox and the
     * unusable-balance text.
     */
    private boolean balanceAvailable = true;
    boolean hasBalance = false;

    private double balance;

    /**
     * null hides the promotion line; any other value is shown in red.
     */
    private BigDecimal promotionMoney;

    PayDialogListener listener;

    public void setListener(PayDialogListener listener) {
        this.listener = listener;
    }

    public void setHasBalance(boolean hasBalance) {
        this.hasBalance = hasBalance;
    }

    public void setBalanceAvailable(boolean balanceAvailable) {
        this.balanceAvailable = balanceAvailable;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setShouldPay(double shouldPay) {
        this.shouldPay = shouldPay;
    }

    public void setNeedPay(double needPay) {
        this.needPay = needPay;
    }


    public void setPromotionMoney(BigDecimal promotionMoney) {
        this.promotionMoney = promotionMoney;
    }

    /**
     * Touches outside the window do not cancel this dialog.
     */
    public PayDialog(Context context, String customerId, String orderNo) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.orderNo = orderNo;
        this.customerId = customerId;
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        shouldPayText = (TextView) findViewById(R.id.tv_should_pay);
        needPayText = (TextView) findViewById(R.id.tv_need_pay);
        cashInput = (InputMedthEditText) findViewById(R.id.et_cash);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        useBalanceText = (TextView) findViewById(R.id.tv_use_balance);
        unuseBalanceText = (TextView) findViewById(R.id.tv_unuse_balance);
        useBalanceCheck = (CheckBox) findViewById(R.id.cb_use_balance);
        promotionText = (TextView) findViewById(R.id.tv_promotion_money);
        if (promotionMoney == null) {
            promotionText.setVisibility(View.GONE);
        } else {
            promotionText.setVisibility(View.VISIBLE);
            // The span starts at 9, the length of the nine-character prefix, so only the amount
            // and "元" turn red. For example, a BigDecimal of 5 shows a red "5.0元".
            String text = "新会员首单随机减：" + promotionMoney.doubleValue() + "元";
            SpannableStringBuilder styledText = new SpannableStringBuilder(text);
            styledText.setSpan(new ForegroundColorSpan(Color.RED), 9, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            promotionText.setText(styledText);
        }

        Log.e("PayDialog", "这里不是应该先弹框然后才开始弹出键盘吗===113");

        // Asks for the keyboard to open with the window, so the cash can be typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // When hasBalance is false, none of these four views has its visibility changed here.
        if (hasBalance) {
            useBalanceText.setVisibility(View.GONE);
            if (balanceAvailable) {
                useBalanceCheck.setVisibility(View.VISIBLE);
                // needPayText starts invisible here, and BalanceCheckListener shows it when the
                // box is ticked.
                needPayText.setVisibility(View.INVISIBLE);
                unuseBalanceText.setVisibility(View.GONE);
            } else {
                useBalanceCheck.setVisibility(View.GONE);
                needPayText.setVisibility(View.GONE);
                unuseBalanceText.setVisibility(View.VISIBLE);
            }
        }

        // Doubles are joined as Java prints them. For example, 12.5 shows "12.5元" and 10 shows
        // "10.0元".
        shouldPayText.setText(shouldPay + "元");
        needPayText.setText(needPay + "元");
        Log.e("PayDialog", "这里是支付的吗===131");
        // Wired after all the views are found, because each helper reads those fields when its
        // event fires.
        cashInput.addTextChangedListener(new DecimalTextWatcher(PayDialog.this));
        cancelButton.setOnClickListener(new PayCancelListener(PayDialog.this));
        confirmButton.setOnClickListener(new PayConfirmListener(PayDialog.this));
        useBalanceCheck.setOnClickListener(new BalanceCheckListener(PayDialog.this));
    }


    @Override
    public void dismiss() {
        super.dismiss();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void cancel() {
        super.cancel();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    /**
     * In onPay, userBalance receives needPay or shouldPay as chosen by PayConfirmListener, and
     * cash is the parsed entry or 0.0.
     */
    public interface PayDialogListener {
        void onPay(String customerId, String orderNo, double userBalance, double shouldTotalPay, double cash);

        void onCancel();

    }

}
