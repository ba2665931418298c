/*
 * Reloads reports from page one on a swipe refresh, and refreshing set to false makes the load
 * callback clear the old reports first.
 */
package com.velbelix.clerk.activity.inventory;

import android.support.v4.widget.SwipeRefreshLayout;

class InventoryReportRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final InventoryReportActivity activity;

    InventoryReportRefreshListener(InventoryReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.refreshing = false;
        activity.loadReports();
    }

}
