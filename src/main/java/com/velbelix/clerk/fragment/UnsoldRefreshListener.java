/*
 * Requests the unsold warning list again on pull-to-refresh; the callback stops the indicator when
 * the reply or error arrives.
 */
package com.velbelix.clerk.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class UnsoldRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final InventoryUnsoldFragment fragment;

    UnsoldRefreshListener(InventoryUnsoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}
