/*
 * On pull-to-refresh, reloads account info, statistics, ads, order count and menus in
 * MainActivity.
 */
package com.velbelix.clerk.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.velbelix.clerk.util.AppInfo;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MainActivity activity;

    SwipeRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner is stopped at once, but the loads are still started.
        if (!AppInfo.isNetworkAvailable()) {
            activity.refreshLayout.setRefreshing(false);
        }
        activity.loadAccountInfo(false);
        activity.loadStatistics(false);
        activity.loadAdvertisement();
        activity.loadOrderCount(false);
        activity.loadMenus(false);
    }
}
