package com.velbelix.clerk.fragment;

import android.widget.AbsListView;

/**
 * Lets the pull-to-refresh start only while the unsold list shows its first row from the top, so
 * scrolling back up inside the list does not trigger a reload.
 */
class UnsoldScrollListener implements AbsListView.OnScrollListener {
    final InventoryUnsoldFragment fragment;

    UnsoldScrollListener(InventoryUnsoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list counts as being at the top.
        boolean atTop = firstVisibleItem == 0
                && (view.getChildCount() == 0 || view.getChildAt(0).getTop() >= view.getPaddingTop());
        fragment.refreshLayout.setEnabled(atTop);
    }
}
