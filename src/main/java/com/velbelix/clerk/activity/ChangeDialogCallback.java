/*
 * Runs after the password dialog when change may be due. It rounds the change, announces it by
 * speech and shows a two-button dialog. Its handlers, ConfirmChangeListener and
 * DepositBalanceListener, read this object's fields. A total of zero or less skips all of that and
 * submits directly.
 */
package com.velbelix.clerk.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.velbelix.clerk.base.BaseApp;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.PayPwdDialog;

import java.math.BigDecimal;

class ChangeDialogCallback implements PayPwdDialog.PayPwdListener {
    final CashieringActivity activity;
    final double total;
    final double paid;
    final String firstText;
    final String secondText;

    ChangeDialogCallback(CashieringActivity activity, double total, double paid, String firstText, String secondText) {
        this.activity = activity;
        this.total = total;
        this.paid = paid;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public void onPasswordEntered(String pick) {
        if (total > 0) {
            double change = total - paid;
            // change = total - paid, rounded half up to two places. For example, total 100 and
            // paid 87.456 give 12.544, shown as 12.54.
            final double disChange = new BigDecimal(change)
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Speech failures are swallowed, so the dialog still appears.
            try {
                if (BaseApp.getInstance().getSpeechSynthesizer() != null) {
                    BaseApp.getInstance().getSpeechSynthesizer().stop();
                    BaseApp.getInstance().getSpeechSynthesizer().speak("找零" + disChange + "元");
                }
            } catch (Exception e) {
            }
            String plainText = "本次需要找零\n" + disChange + "元";
            SpannableStringBuilder sb = new SpannableStringBuilder(plainText);
            // The span starts at index 6, the newline after the six-character prefix, so only the
            // amount line is coloured red.
            sb.setSpan(new ForegroundColorSpan(Color.RED), 6, plainText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            DialogHelper.showSpannedTwoButtonDialog(sb, true, "找零", "存入余额",
                    new ConfirmChangeListener(this), new DepositBalanceListener(this, disChange));
        } else {
            // No change dialog here: paid and secondText go straight to submitSaleWithDiscount.
            activity.submitSaleWithDiscount(secondText, paid);
        }
    }
}
