/*
 * Pages the search results when the list asks for more. Once the adapter holds searchTotal rows,
 * it stops and shows a footer message. Otherwise it increments searchPage and reloads with the
 * keyword field's text.
 */
package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.view.NormalListView;

class SearchLoadMoreListener implements NormalListView.LoadMoreListener {
    private final SearchProductActivity activity;

    SearchLoadMoreListener(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onLoadMore() {
        // Example: with a total of 40 and 40 rows shown, 41 > 40 ends paging. With 39 rows, 40 is
        // not greater than 40, so another page is requested.
        if (activity.searchAdapter.getCount() + 1 > activity.searchTotal) {
            activity.searchListView.showFooterText("已经到底了");
        } else {
            activity.searchPage++;
            activity.loadSearchResult(activity.keywordEdit.getText().toString());
        }

    }

    @Override
    public void onScrollDown() {

    }
}
