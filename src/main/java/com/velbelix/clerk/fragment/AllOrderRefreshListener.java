/*
 * On pull-to-refresh, removes the no-more-data footer, clears both the cursor and the status
 * filter, and requests the first page in replace mode, so the callback clears the orders before it
 * shows them.
 */
package com.velbelix.clerk.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class AllOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AllOrderFragment fragment;

    AllOrderRefreshListener(AllOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.listView.removeFooterView(fragment.footerView);
        fragment.appendMode = false;
        fragment.lastSettleDate = null;
        fragment.orderStatus=null;
        fragment.loadOrders(fragment.orderStatus,fragment.searchKeyword,fragment.appendMode);
    }
}
