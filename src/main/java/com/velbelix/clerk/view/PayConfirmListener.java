/*
 * Handles the confirm button of PayDialog. It parses the typed cash, passes it to the
 * PayDialogListener's onPay together with the dialog's ids and amounts, then always dismisses the
 * dialog.
 */
package com.velbelix.clerk.view;

import android.view.View;

class PayConfirmListener implements View.OnClickListener {
    private final PayDialog dialog;

    PayConfirmListener(PayDialog payDialog) {
        dialog = payDialog;
    }

    @Override
    public void onClick(View v) {
        double cash = 0.00;
        // An empty or non-numeric entry leaves cash at 0.0 instead of stopping the payment.
        try {
            cash = Double.parseDouble(dialog.cashInput.getText().toString());
        } catch (Exception e) {
        }
        if (dialog.listener != null) {
            // The first amount becomes shouldPay only when the customer has a balance and the box
            // is unticked; in every other case it is needPay.
            if (dialog.hasBalance) {
                if (dialog.useBalanceCheck.isChecked()) {
                    dialog.listener.onPay(dialog.customerId, dialog.orderNo, dialog.needPay, dialog.shouldPay, cash);
                } else {
                    dialog.listener.onPay(dialog.customerId, dialog.orderNo, dialog.shouldPay, dialog.shouldPay, cash);
                }
            } else {
                dialog.listener.onPay(dialog.customerId, dialog.orderNo, dialog.needPay, dialog.shouldPay, cash);
            }
        }
        dialog.dismiss();
    }


}
