/*
 * Turns a pull-to-refresh on the stock-out screen into a new request that is marked as not the
 * first load.
 */
package com.velbelix.clerk.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class StockoutRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final InventoryStockoutFragment fragment;

    StockoutRefreshListener(InventoryStockoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Set before loadData so this request is sent with firstLoad false.
        fragment.firstLoad = false;
        fragment.loadData();
    }
}
