/*
 * Dialog action that opens the title-and-message form of the payment dialog. It sets the amounts
 * and balance flags and registers the activity as both listener and dismiss listener.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.PayDialog;

class ShowPaymentDialogListener implements DialogHelper.ActionCallback {
    final CashieringActivity activity;
    final String title;
    final String message;
    final double amount;
    final double limit;

    ShowPaymentDialogListener(CashieringActivity activity,
                              String title, String message, double balanceAmount, double limit) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.amount = balanceAmount;
        this.limit = limit;
    }

    @Override
    public void onAction() {
        // If a payment dialog already exists, nothing happens and it keeps its amounts.
        if (activity.paymentDialog == null) {
            activity.paymentDialog = new PayDialog(activity, title, message);
            activity.paymentDialog.setListener(activity);
            // The balanceAmount argument goes to setShouldPay, and limit goes to setNeedPay.
            activity.paymentDialog.setShouldPay(amount);
            activity.paymentDialog.setNeedPay(limit);
            // payType 1 enables balance and checkoutMode 2 shows it, matching the cash path.
            activity.paymentDialog.setBalanceAvailable(activity.payType == 1);
            activity.paymentDialog.setHasBalance(activity.checkoutMode == 2);
            activity.paymentDialog.setOnDismissListener(activity);
            activity.paymentDialog.show();
        }
    }
}
