package com.velbelix.clerk.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CashOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CashOrderFragment fragment;

    CashOrderRefreshListener(CashOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Removing the footer and clearing the cursor restart paging. appendMode false makes the
        // reply replace the list. The status is reset to "102".
        fragment.listView.removeFooterView(fragment.footerView);
        fragment.lastSettleDate = null;
        fragment.appendMode = false;
        fragment.orderStatus= "102";
        fragment.loadOrders(fragment.orderStatus,fragment.searchKeyword,fragment.appendMode);
    }
}
