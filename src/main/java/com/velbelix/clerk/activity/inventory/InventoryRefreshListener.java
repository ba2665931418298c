/*
 * Reloads the product list from page one on a swipe refresh, removing any end-of-list footer
 * first.
 */
package com.velbelix.clerk.activity.inventory;

import android.support.v4.widget.SwipeRefreshLayout;

class InventoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final InventoryActivity activity;

    InventoryRefreshListener(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.listView.getFooterViewsCount() != 0) {
            activity.listView.removeFooterView(activity.footerView);
        }
        activity.page = 1;
        // False marks this as a fresh load rather than an appended page, which the scroll listener
        // flags with true.
        activity.refreshing = false;
        activity.loadProducts();
    }
}
