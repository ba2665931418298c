/*
 * Starts a barcode check when the user finishes entering text in the edit screen's barcode field,
 * selecting the whole entry first.
 */
package com.velbelix.clerk.activity.product;

import android.view.KeyEvent;
import android.widget.TextView;

import com.velbelix.clerk.util.StringUtils;

class BarCodeEditorActionListener implements TextView.OnEditorActionListener {
    private final ProductEditActivity activity;
    BarCodeEditorActionListener(ProductEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only action 0 (IME_NULL, such as the Enter key) and action 6 (IME_ACTION_DONE) are
        // handled, and empty text starts no check.
        if (actionId == 0 || actionId == 6) {
            if (StringUtils.isNotEmpty(activity.barCodeEdit.getText().toString())) {
                // With all text selected, the next scan or keystroke replaces the code instead of
                // adding to it.
                activity.barCodeEdit.setSelectAllOnFocus(true);
                activity.barCodeEdit.selectAll();
                activity.checkBarCode();
            }
        }
        // Returning false lets the editor's default handling still run.
        return false;
    }
}
