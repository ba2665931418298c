/*
 * Dialog action that hands the title, message and amount it was built with to applyBalance, with 0
 * as the final argument.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class ConfirmPayListener implements DialogHelper.ActionCallback {
    final CashieringActivity activity;
    final String title;
    final String message;
    final double amount;

    ConfirmPayListener(CashieringActivity activity, String title, String message, double amount) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.amount = amount;
    }

    @Override
    public void onAction() {
        activity.applyBalance(title, message, amount, 0);
    }
}
