/*
 * Scroll-to-bottom handler for the inventory cost list. It advances pageIndex and requests that
 * page with reset true, unless a pull-to-refresh is still running.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.view.NormalListView;

class InventoryLoadMoreListener implements NormalListView.LoadMoreListener {
    private final InventoryCostFragment fragment;

    InventoryLoadMoreListener(InventoryCostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // 加载更多时，如果刷新控件还在刷新，不继续加载
        if (!fragment.refreshLayout.isRefreshing()) {
            // pageIndex moves before the request is sent, so by the time it is passed it already
            // names the requested page.
            fragment.pageIndex++;
            fragment.loadCostList(fragment.pageIndex, fragment.pageSize, true);
        }
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }
}
