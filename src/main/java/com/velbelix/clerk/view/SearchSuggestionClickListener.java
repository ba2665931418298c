/*
 * On a suggestion tap, copies the item's text into the SearchView input and puts the cursor at its
 * end. It then hides the suggestion list and searches for that text.
 */
package com.velbelix.clerk.view;

import android.view.View;
import android.widget.AdapterView;

class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
    final SearchView searchView;

    SearchSuggestionClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the adapter item's toString(), so the items must render as the text to search for.
        String result = searchView.suggestionList.getAdapter().getItem(position).toString();
        searchView.inputText.setText(result);
        searchView.inputText.setSelection(result.length());
        searchView.suggestionList.setVisibility(View.GONE);
        searchView.search(result);
    }
}
