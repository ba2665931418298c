/*
 * When the keyboard's search action fires, hides the SearchView's suggestion list and searches for
 * the current input text.
 */
package com.velbelix.clerk.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchView searchView;

    SearchEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchView.suggestionList.setVisibility(View.GONE);
            searchView.search(searchView.inputText.getText().toString());
        }
        // Returns true for every action, including ones that are not search, so the editor treats
        // all of them as handled.
        return true;
    }
}
