/*
 * Tracks edits to the bar-code field: hasCode records whether the text is non-empty, and
 * codeChanged is set on every edit for the focus listener to read before it checks the code.
 */
package com.velbelix.clerk.activity.product;

import android.text.Editable;
import android.text.TextWatcher;

class ProductCodeWatcher implements TextWatcher {
    final ProductEditActivity activity;

    ProductCodeWatcher(ProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.barCodeEdit.getText().length() == 0) {
            activity.hasCode = false;
            if (activity.scanPending) {
                // When the field is emptied after a scan, message 1 goes to the activity's handler
                // one second later to ask the scanner for another code.
                activity.handler.sendEmptyMessageDelayed(1, 1000L);
            }
        } else {
            activity.hasCode = true;
        }
        activity.codeChanged = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
