/*
 * Starts a warehousing search when the keyboard submits the search box. On a done action or a
 * plain Enter (IME_NULL), it opens the search screen with the activity's code search type and the
 * typed keyword.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velbelix.clerk.image.Navigator;

class CommoditySearchEditorActionListener implements TextView.OnEditorActionListener {
    final CommoditywarehousingSearchActivity activity;

    CommoditySearchEditorActionListener(CommoditywarehousingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            String keyword = v.getText().toString();
            Navigator.getInstance().openCommodityWarehousingSearch(activity.codeSearchType, keyword);
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after the search opens.
        return false;
    }
}
