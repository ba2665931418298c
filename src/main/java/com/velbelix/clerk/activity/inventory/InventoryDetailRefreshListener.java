/*
 * Restarts the stock-detail list on a swipe refresh by clearing the loaded items and any footer
 * before requesting again.
 */
package com.velbelix.clerk.activity.inventory;

import android.support.v4.widget.SwipeRefreshLayout;

class InventoryDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final InventoryDetailActivity activity;

    InventoryDetailRefreshListener(InventoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.items.clear();
        if (activity.listView.getFooterViewsCount() != 0) {
            activity.listView.removeFooterView(activity.footerView);
        }
        // An empty string is not null, so the load callback takes its non-null-date branches for
        // this load.
        activity.date = "";
        activity.loadDetails();
    }

}
