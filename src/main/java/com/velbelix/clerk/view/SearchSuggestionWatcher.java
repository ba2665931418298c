/*
 * Passes the edit field's trimmed text to SearchView.showSuggestions after every change, so the
 * list is refilled on each keystroke.
 */
package com.velbelix.clerk.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Offers the earlier searches that match what is typed into a SearchView.
 */
class SearchSuggestionWatcher implements TextWatcher {
    final SearchView searchView;

    SearchSuggestionWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text made only of spaces trims to empty, which leaves the list hidden.
        searchView.showSuggestions(s.toString().trim());
    }
}
