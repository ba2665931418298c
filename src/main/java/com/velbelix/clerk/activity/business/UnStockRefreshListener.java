/*
 * Pull-to-refresh handler that clears the paging key and reloads with reset false, so the first
 * page replaces the unstocked goods list.
 */
package com.velbelix.clerk.activity.business;

import android.support.v4.widget.SwipeRefreshLayout;

class UnStockRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final UnStockGoodsActivity activity;

    UnStockRefreshListener(UnStockGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.lastCreatedDate = "";
        activity.loadGoods(activity.lastCreatedDate, false);
    }
}
