/*
 * On pull-to-refresh, removes the footer, clears filterKeyword, sets firstLoad to false and
 * statusType to "13", then requests again. firstLoad goes in the last argument of loadOrders, the
 * slot where the load-more listener passes true.
 */
package com.velbelix.clerk.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final VipOrderListFragment fragment;

    OrderRefreshListener(VipOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.listView.removeFooterView(fragment.footerView);
        fragment.filterKeyword = null;
        fragment.firstLoad = false;
        fragment.statusType="13";
        fragment.loadOrders(fragment.statusType,fragment.searchAll,fragment.filterKeyword,fragment.firstLoad);
    }
}
