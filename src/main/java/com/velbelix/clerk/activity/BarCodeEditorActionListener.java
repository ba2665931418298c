/*
 * Lets a typed code be submitted from the keyboard: Done or Enter on the field sends its text to
 * coupon verification with the current coupon number.
 */
package com.velbelix.clerk.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class BarCodeEditorActionListener implements TextView.OnEditorActionListener {
    final CashieringActivity activity;

    BarCodeEditorActionListener(CashieringActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            String s = v.getText().toString();
            activity.verifyCoupon(s, activity.couponNumber);
            // Focus goes back to the product code field after each submit.
            activity.productCodeInput.requestFocus();
        }
        // Returning false leaves the event to the default editor handling.
        return false;
    }
}
