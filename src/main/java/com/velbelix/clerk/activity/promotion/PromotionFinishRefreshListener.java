/*
 * On swipe-to-refresh, reloads finished promotions passing 8, an empty keyword and refresh false,
 * which PromotionFinishListCallback treats as a fresh first page.
 */
package com.velbelix.clerk.activity.promotion;

import android.support.v4.widget.SwipeRefreshLayout;

class PromotionFinishRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PromotionFinishActivity activity;

    PromotionFinishRefreshListener(PromotionFinishActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onRefresh() {
        this.activity.loadFinishedPage(8, "", false);
    }
}
