package com.velbelix.clerk.fragment;

import com.velbelix.clerk.bean.normal.AllPayBean;
import com.velbelix.clerk.view.NormalListView;

class CashOrderLoadMoreListener implements NormalListView.LoadMoreListener {
    final CashOrderFragment fragment;

    CashOrderLoadMoreListener(CashOrderFragment fragment) {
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
        // Needs at least one loaded order. On an empty list, index is -1 and get throws.
        int index = fragment.orders.size() - 1;
        AllPayBean member = fragment.orders.get(index);
        // A page is requested only when the last order's settle date differs from the cursor, so
        // the same page is not fetched twice.
        if (member.getSettleDate() != null && !member.getSettleDate().equals(fragment.lastSettleDate)) {
            fragment.lastSettleDate = member.getSettleDate();
            fragment.loadOrders(fragment.orderStatus,fragment.searchKeyword,true);
        }
    }
}
