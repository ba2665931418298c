/*
 * Drives paging of the search list: each load-more request either shows the end text or raises
 * searchPage and reruns the search with the current search text.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.view.NormalListView;

class SearchLoadMoreListener implements NormalListView.LoadMoreListener {
    final IntegralGoodsActivity activity;

    SearchLoadMoreListener(IntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollUp() {
    }

    @Override
    public void onScrollDown() {
    }

    @Override
    public void onLoadMore() {
        // Example: a total of 25 with 20 rows loaded gives 21 > 25, which is false, so page 2 is
        // requested; at 25 rows, 26 > 25 stops loading.
        if ((activity.goodsAdapter.getCount() + 1) > activity.pendingPosition) {
            //已经到底了
            activity.listView.showFooterText("已经到底了");
            return;
        }
        activity.searchPage++;
        activity.loadSearchGoods(activity.searchInput.getText().toString());
    }
}
