/*
 * Lets the search results screen search again. On IME_NULL or IME_ACTION_DONE it opens a new
 * search screen with the box's text, without storing it in the activity; other action ids are
 * ignored and false is always returned.
 */
package com.velbelix.clerk.activity.orderlist;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velbelix.clerk.image.Navigator;

class SearchActivityActionListener implements TextView.OnEditorActionListener {

    final OrderListSearchActivity activity;

    SearchActivityActionListener(OrderListSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL
                || actionId == EditorInfo.IME_ACTION_DONE) {
            String mSearchKey = v.getText().toString();
            Navigator.getInstance().openOrderListSearch(mSearchKey);
        }
        return false;
    }
}
