/*
 * Pull-to-refresh handler for the inventory cost list. It goes back to page 1, removes the footer
 * and reloads with reset false, unlike the true that InventoryLoadMoreListener passes.
 */
package com.velbelix.clerk.activity.business;

import android.support.v4.widget.SwipeRefreshLayout;

class InventoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final InventoryCostFragment fragment;

    InventoryRefreshListener(InventoryCostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageIndex = 1;
        fragment.lvCostList.removeFooterView(fragment.footView);
        fragment.loadCostList(fragment.pageIndex, fragment.pageSize, false);
    }
}
