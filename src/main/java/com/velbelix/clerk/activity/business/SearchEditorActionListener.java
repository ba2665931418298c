/*
 * Editor action listener for the order list search box. When the keyboard sends Done, or IME_NULL
 * as a hardware Enter key does, it stores the typed text as the fragment's keyword and opens the
 * order search screen with it. Returning false leaves the action unconsumed, so the editor's
 * default handling still runs.
 */
package com.velbelix.clerk.activity.business;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velbelix.clerk.image.Navigator;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchFocusRunnable runnable;

    SearchEditorActionListener(SearchFocusRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            runnable.fragment.keyword = v.getText().toString();
            Navigator.getInstance().openOrderListSearch(runnable.fragment.keyword);
        }
        return false;
    }
}
