/*
 * After the password dialog in a cash checkout, it announces the cash to pay and opens the payment
 * dialog if none exists. It then shows the random discount dialog when the settlement carries one.
 */
package com.velbelix.clerk.activity;

import android.util.Log;

import com.velbelix.clerk.base.BaseApp;
import com.velbelix.clerk.view.PayDialog;
import com.velbelix.clerk.view.PayPwdDialog;

class PayCashDialogCallback implements PayPwdDialog.PayPwdListener {
    final CashieringActivity activity;
    final double total;
    final double paid;
    final double change;

    PayCashDialogCallback(CashieringActivity activity, double total, double paid, double change) {
        this.activity = activity;
        this.total = total;
        this.paid = paid;
        this.change = change;
    }

    @Override
    public void onPasswordEntered(String pick) {
        try {
            if (BaseApp.getInstance().getSpeechSynthesizer() != null) {
                BaseApp.getInstance().getSpeechSynthesizer().stop();
                // Mode 2 speaks total and other modes speak paid; for example, total 50 and paid
                // 30 speak 50 in mode 2 and 30 otherwise.
                if (activity.checkoutMode == 2) {
                    BaseApp.getInstance().getSpeechSynthesizer().speak("请付" + total + "元现金");
                } else {
                    BaseApp.getInstance().getSpeechSynthesizer().speak("请付" + paid + "元现金");
                }
            }
        } catch (Exception e) {

        }
        // Built only when no payment dialog exists, so a repeat call keeps the first dialog and
        // its amounts. memberCard and settlementResult must be non-null here.
        if (activity.paymentDialog == null) {
            Log.e("CashieringActivity", "第522行设置数据的");
            activity.paymentDialog = new PayDialog(activity, activity.memberCard.getId(), activity.memberCard.getBarCode());
            activity.paymentDialog.setListener(activity);
            activity.paymentDialog.setShouldPay(total);
            activity.paymentDialog.setBalance(change);
            // The amount map must exist to pass the discount, though the discount itself may still
            // be null.
            if(activity.settlementResult.getAmountMap() != null){
                activity.paymentDialog.setPromotionMoney(activity.settlementResult.getAmountMap().getRandomDiscount());
            }
            // Balance is available only when payType is 1; the balance section is shown only in
            // checkoutMode 2.
            activity.paymentDialog.setBalanceAvailable(activity.payType == 1);
            activity.paymentDialog.setHasBalance(activity.checkoutMode == 2);
            activity.paymentDialog.setNeedPay(paid);
            activity.paymentDialog.setOnDismissListener(activity);
            activity.paymentDialog.show();
        }

        // Runs even when the payment dialog already existed, passing false as the second argument.
        if (activity.settlementResult.getAmountMap() != null && activity.settlementResult.getAmountMap().getRandomDiscount() != null) {
            activity.showRandomDiscountDialog(activity.settlementResult.getAmountMap().getRandomDiscount(), false);
        }

    }
}
