/*
 * Pull-to-refresh handler that reloads the current promotion without the loading indicator,
 * relying on the swipe spinner to show progress.
 */
package com.velbelix.clerk.activity.promotion;

import android.support.v4.widget.SwipeRefreshLayout;

class PromotionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PromotionActivity activity;

    PromotionRefreshListener(PromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData(false);
    }
}
