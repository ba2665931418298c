/*
 * On pull-to-refresh, removes the footer, resets the page to 1 with refreshing false, and requests
 * both the header totals and the first list page, so the list reply replaces the rows.
 */
package com.velbelix.clerk.activity.inventory;

import android.support.v4.widget.SwipeRefreshLayout;

class SummaryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final SummaryInventoryActivity activity;

    SummaryRefreshListener(SummaryInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.listView.getFooterViewsCount() != 0) {
            activity.listView.removeFooterView(activity.footerView);
        }
        activity.refreshing = false;
        activity.page = 1;
        activity.loadTotal();
        activity.loadList();

    }
}
