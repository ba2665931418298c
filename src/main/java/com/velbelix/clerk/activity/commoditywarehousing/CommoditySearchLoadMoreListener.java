/*
 * Loads the next page of warehousing search results when the list reaches its end; the scroll-up
 * and scroll-down hooks do nothing.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import com.velbelix.clerk.view.NormalListView;

class CommoditySearchLoadMoreListener implements NormalListView.LoadMoreListener {
    final CommoditywarehousingSearchActivity activity;

    CommoditySearchLoadMoreListener(CommoditywarehousingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page counter is advanced first and the stored keyword is reused, so the request
        // continues the current search.
        activity.page++;
        activity.searchGoodsPaged(activity.keyword);
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }
}
