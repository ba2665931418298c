package com.velbelix.clerk.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.velbelix.clerk.utils.AppUtils;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MainActivity activity;

    SwipeRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (!AppUtils.isNetworkAvailable()) {
            activity.refreshLayout.setRefreshing(false);
        }
        activity.loadAccountInfo(false);
        activity.loadStatistics(false);
        activity.loadAdvertisement();
        activity.loadOrderCount(false);
        activity.loadMenus(false);
    }
}
