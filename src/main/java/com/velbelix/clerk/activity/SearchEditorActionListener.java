/*
 * Looks up a product from the code input when the keyboard sends Done or IME_NULL, such as a
 * hardware Enter.
 */
package com.velbelix.clerk.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final ChooseGoodsActivity activity;
    SearchEditorActionListener(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE){
            // The whole text is selected so the next typed or scanned code replaces the old one.
            activity.productCodeInput.setSelectAllOnFocus(true);
            activity.productCodeInput.selectAll();
            activity.queryProductByCode(activity.productCodeInput.getText().toString());
        }
        // Returning false leaves the event to the default editor handling.
        return false;
    }
}
