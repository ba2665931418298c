/*
 * Requests the next page of orders when the list reports its end, using the settle date of the
 * last loaded order as the paging cursor; scroll up and down events are ignored.
 */
package com.velbelix.clerk.fragment;

import com.velbelix.clerk.bean.normal.AllPayBean;
import com.velbelix.clerk.view.NormalListView;

class AllPayLoadMoreListener implements NormalListView.LoadMoreListener {
    final IntegralOrderFragment fragment;

    AllPayLoadMoreListener(IntegralOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollUp() {
    }

    @Override
    public void onScrollDown() {
    }

    @Override
    public void onLoadMore() {
        int size = fragment.orders.size();
        AllPayBean bean = fragment.orders.get(size - 1);
        // Example: the last order has settle date D and lastSettleDate is null, so it becomes D
        // and an append load starts. A second call before new rows arrive sees D again and sends
        // nothing. A null date never loads.
        if (bean.getSettleDate() != null) {
            if (!bean.getSettleDate().equals(fragment.lastSettleDate)) {
                fragment.lastSettleDate = bean.getSettleDate();
                fragment.loadOrders(fragment.orderStatus, fragment.searchKeyword, true);
            }
        }
    }
}
