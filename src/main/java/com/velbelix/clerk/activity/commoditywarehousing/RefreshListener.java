/*
 * Reloads page 1 of the warehousing list on pull-to-refresh. It detaches the footer, resets page
 * and sets loadingMore to false, so ProductListLoadCallback replaces the rows.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CommoditywarehousingActivity activity;

    RefreshListener(CommoditywarehousingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.listView.getFooterViewsCount() != -1) activity.listView.removeFooterView(activity.footerView);
        activity.page = 1;
        activity.loadingMore = false;
        activity.loadProducts(); // 重新加载第一页列表
    }
}
