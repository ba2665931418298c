/*
 * Loads the next page when the list reports that its end has been reached, using the last loaded
 * order's settle date as the cursor.
 */
package com.velbelix.clerk.fragment;

import com.velbelix.clerk.bean.normal.AllPayBean;
import com.velbelix.clerk.view.NormalListView;

class AllOrderLoadMoreListener implements NormalListView.LoadMoreListener {
    final AllOrderFragment fragment;

    AllOrderLoadMoreListener(AllOrderFragment fragment) {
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
        // With 20 orders loaded, this reads index 19. A request goes out only when that order's
        // date is non-null and differs from the current cursor, so the same page is not requested
        // twice.
        int index = fragment.orders.size() - 1;
        AllPayBean member = fragment.orders.get(index);
        if (member.getSettleDate() != null && !member.getSettleDate().equals(fragment.lastSettleDate)) {
            fragment.lastSettleDate = member.getSettleDate();
            fragment.loadOrders(fragment.orderStatus,fragment.searchKeyword,true);
        }
    }
}
