/*
 * Dialog action that either submits directly with a discount or pays partly from balance,
 * depending on amount.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class PayDialogConfirmListener implements DialogHelper.ActionCallback {
    final CashieringActivity activity;
    final double amount;
    final String message;
    final double total;
    final String title;

    PayDialogConfirmListener(CashieringActivity activity, double amount, String message, double total, String title) {
        this.activity = activity;
        this.amount = amount;
        this.message = message;
        this.total = total;
        this.title = title;
    }

    @Override
    public void onAction() {
        // An amount of exactly zero submits total with the message; otherwise applyBalance gets
        // amount plus the remainder. For example, total 80 and amount 30 pass 30 and 50.
        if (amount == 0) {
            activity.submitSaleWithDiscount(message, total);
        } else {
            activity.applyBalance(title, message, amount, total - amount);
        }
    }
}
