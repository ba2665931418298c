/*
 * Restarts the order list on pull-to-refresh by resetting the paging and status state of
 * IntegralOrderFragment and loading again in replace mode.
 */
package com.velbelix.clerk.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class AllPayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IntegralOrderFragment fragment;

    AllPayRefreshListener(IntegralOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The footer is removed and lastSettleDate cleared so the callback treats the reply as a
        // first page; orderStatus is reset to "10".
        fragment.listView.removeFooterView(fragment.footerView);
        fragment.lastSettleDate = null;
        fragment.appendMode = false;
        fragment.orderStatus = "10";
        fragment.loadOrders(fragment.orderStatus, fragment.searchKeyword, fragment.appendMode);
    }
}
