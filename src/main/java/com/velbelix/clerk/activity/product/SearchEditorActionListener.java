/*
 * Starts a product search with the field's current text when the keyboard sends action 0
 * (IME_NULL) or 6 (IME_ACTION_DONE). Empty text is passed on too, and returning false lets default
 * handling continue.
 */
package com.velbelix.clerk.activity.product;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    private final SearchProductActivity activity;

    SearchEditorActionListener(SearchProductActivity activity) {
        this.activity = activity;

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 0 || actionId == 6) {
            activity.searchProduct(v.getText().toString());
        }
        return false;
    }
}
