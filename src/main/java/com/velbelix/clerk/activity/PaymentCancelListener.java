/*
 * Runs when the dialog it is attached to is cancelled. It restores full opacity on a window,
 * optionally submits the sale with the stored discount, and clears randomDiscountDialog.
 */
package com.velbelix.clerk.activity;

import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import java.math.BigDecimal;

class PaymentCancelListener implements DialogInterface.OnCancelListener {
    final CashieringActivity activity;
    final boolean cancelled;
    final BigDecimal discount;

    PaymentCancelListener(CashieringActivity activity, boolean close, BigDecimal disCount) {
        this.activity = activity;
        this.cancelled = close;
        this.discount = disCount;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The payment dialog's window is restored if one exists, else the activity's own window;
        // alpha 1 is fully opaque.
        if (activity.paymentDialog != null) {
            Window w = activity.paymentDialog.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.alpha = 1f;
            w.setAttributes(lp);
        } else {
            Window w = activity.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.alpha = 1f;
            w.setAttributes(lp);
        }
        if (cancelled) {
            // With the flag set, the sale goes out for the loaded card, so memberCard must be
            // non-null.
            activity.submitSale(activity.memberCard.getId(), discount);
        }
        // Cleared on every cancel, whether or not a sale was submitted.
        activity.randomDiscountDialog = null;
    }
}
