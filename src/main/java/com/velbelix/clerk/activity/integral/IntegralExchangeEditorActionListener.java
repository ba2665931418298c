/*
 * Handles the enter or done key in the barcode box of the points exchange screen. The whole text
 * is selected, so the next entry replaces it, and the member is then looked up by that text.
 */
package com.velbelix.clerk.activity.integral;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 搜索文本监听器
 */
class IntegralExchangeEditorActionListener implements TextView.OnEditorActionListener {

    final IntegralExchangeActivity activity;

    IntegralExchangeEditorActionListener(IntegralExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            activity.barcodeInput.setSelectAllOnFocus(true);
            activity.barcodeInput.selectAll();
            activity.loadMember(activity.barcodeInput.getText().toString(), true);
        }
        // Returning false lets the default editor handling run as well.
        return false;
    }
}
