/*
 * Dialog action that passes its stored title, message and amount to applyBalance with 0 as the
 * final argument; the constructor's content argument becomes title.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class PayConfirmListener implements DialogHelper.ActionCallback {
    final CashieringActivity activity;
    final String title;
    final String message;
    final double amount;

    PayConfirmListener(CashieringActivity activity, String content, String message, double amount) {
        this.activity = activity;
        this.title = content;
        this.message = message;
        this.amount = amount;
    }

    @Override
    public void onAction() {
        activity.applyBalance(title, message, amount, 0);
    }
}
