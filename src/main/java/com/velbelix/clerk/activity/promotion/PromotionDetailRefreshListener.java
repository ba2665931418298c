/*
 * On swipe-to-refresh in PromotionDetailActivity, this reloads from the start with an empty
 * keyword and refresh false. It goes through loadOrders when type is "starting" and straight to
 * loadOrderPage otherwise.
 */
package com.velbelix.clerk.activity.promotion;

import android.support.v4.widget.SwipeRefreshLayout;

class PromotionDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PromotionDetailActivity activity;

    PromotionDetailRefreshListener(PromotionDetailActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onRefresh() {
        // This has to come first, because PromotionOrderListCallback sets the scroll listener to
        // null on a short or empty page; without it, paging would stay off after a refresh.
        this.activity.orderList.setScrollStateEvent(this.activity.scrollListener);
        if ("starting".equals(this.activity.type)) {
            this.activity.loadOrders(false, "");
        } else {
            this.activity.loadOrderPage("", false);
        }
    }
}
