/*
 * Starts a goods lookup by code when the editor reports IME_NULL, as from an enter key, or the
 * done action; any other action does nothing.
 */
package com.velbelix.clerk.activity.integral;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final IntegralGoodsActivity activity;

    SearchEditorActionListener(IntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            // Old results are cleared and the adapter is notified before the request, so the
            // callback appends into an empty list.
            activity.searchResults.clear();
            activity.goodsAdapter.notifyDataSetChanged();
            activity.uploadGoodsByCode(activity.codeInput.getText().toString());

        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false;
    }
}
