/*
 * Pages VipOrderListFragment's list. On load-more it takes the settle date of the last item and,
 * when that date is new, stores it in the fragment's filterKeyword and requests an appended page
 * with the current statusType and searchAll.
 */
package com.velbelix.clerk.fragment;

import com.velbelix.clerk.bean.normal.AllPayBean;
import com.velbelix.clerk.view.NormalListView;

class OrderLoadMoreListener implements NormalListView.LoadMoreListener {
    final VipOrderListFragment fragment;

    OrderLoadMoreListener(VipOrderListFragment fragment) {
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
        // With 15 items, index is 14. A null date, or one equal to filterKeyword, sends nothing,
        // so repeated end-of-list events for the same last row make only one request.
        int index = fragment.items.size() - 1;
        AllPayBean member = fragment.items.get(index);
        if (member.getSettleDate() != null && !member.getSettleDate().equals(fragment.filterKeyword)) {
            fragment.filterKeyword = member.getSettleDate();
            fragment.loadOrders(fragment.statusType,fragment.searchAll,fragment.filterKeyword,true);
        }
    }
}
