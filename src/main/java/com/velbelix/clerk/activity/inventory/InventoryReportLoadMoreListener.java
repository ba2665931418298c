/*
 * Requests the next report page when the list reaches its end. Setting refreshing to true makes
 * the load callback keep the rows already shown, and its onError steps the page back on failure.
 */
package com.velbelix.clerk.activity.inventory;

import com.velbelix.clerk.view.NormalListView;

class InventoryReportLoadMoreListener implements NormalListView.LoadMoreListener {


    final InventoryReportActivity activity;

    InventoryReportLoadMoreListener(InventoryReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.page++;
        activity.refreshing = true;
        activity.loadReports();
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }

}
