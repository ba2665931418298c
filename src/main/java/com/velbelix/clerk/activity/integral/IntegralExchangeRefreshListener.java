package com.velbelix.clerk.activity.integral;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新监听器
 */
class IntegralExchangeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final IntegralExchangeActivity activity;

    IntegralExchangeRefreshListener(IntegralExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 with 6 items and passes false, where load-more
        // passes true.
        activity.page = 1;
        // The footer to remove is chosen from the list as it stood before this refresh.
        if (activity.goodsAdapter.getGoods() == null || activity.goodsAdapter.getGoods().size() == 0) {
            // 没有数据
            activity.footerShown = false;
            activity.goodsGrid.removeFooterView(activity.integralFootView);
        } else {
            // 可继续加载数据
            activity.goodsGrid.removeFooterView(activity.headerFootView);
        }
        activity.loadGoods(activity.page, 6, false);
    }
}
