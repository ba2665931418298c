/*
 * Pages the exchange grid: each load-more event moves to the next page and asks the activity for
 * six more goods with the flag set true. The scroll hooks do nothing.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.view.HeaderAndFooterGridView;

/**
 * 加载更多监听器
 */
class IntegralExchangeLoadMoreListener implements HeaderAndFooterGridView.OnLoadMoreListener {

    final IntegralExchangeActivity activity;

    IntegralExchangeLoadMoreListener(IntegralExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Paging is skipped while refreshLayout.isRefreshing() returns true.
        if (!activity.refreshLayout.isRefreshing()) {
            // 没有正在刷新
            activity.page++;
            // The page is raised before the request, so the first load-more after a refresh asks
            // for page 2.
            activity.loadGoods(activity.page, 6, true);
        }
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }

    @Override
    public void onScrollStop() {

    }
}
