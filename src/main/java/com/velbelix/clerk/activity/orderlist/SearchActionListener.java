/*
 * Handles the list screen's search box. On IME_NULL or IME_ACTION_DONE it stores the text in the
 * OrderListActivity reached through the runnable and opens the search screen with it.
 */
package com.velbelix.clerk.activity.orderlist;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velbelix.clerk.image.Navigator;

class SearchActionListener implements TextView.OnEditorActionListener {

    final FocusSearchRunnable focusRunnable;

    SearchActionListener(FocusSearchRunnable focusRunnable) {
        this.focusRunnable = focusRunnable;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL
                || actionId == EditorInfo.IME_ACTION_DONE) {
            focusRunnable.activity.searchKey = v.getText().toString();
            Navigator.getInstance().openOrderListSearch(focusRunnable.activity.searchKey);
        }
        // Returning false leaves the action unconsumed for every action id, including the two
        // handled above.
        return false;
    }
}
