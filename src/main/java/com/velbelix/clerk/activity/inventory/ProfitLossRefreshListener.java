/*
 * Reloads the profit and loss records from page 1 on pull-to-refresh, first removing the footer
 * and setting refreshing to false so that ProfitLossListCallback replaces the rows.
 */
package com.velbelix.clerk.activity.inventory;

import android.support.v4.widget.SwipeRefreshLayout;

class ProfitLossRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ProfitLossDetailActivity activity;

    ProfitLossRefreshListener(ProfitLossDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.listView.getFooterViewsCount() != 0) {
            activity.listView.removeFooterView(activity.footerView);
        }
        activity.page = 1;
        activity.refreshing = false;
        activity.loadRecords();
    }
}
