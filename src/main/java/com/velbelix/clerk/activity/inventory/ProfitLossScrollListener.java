/*
 * Loads the next page of profit and loss records when scrolling stops with the last position on
 * screen, raising the page and setting refreshing so the reply is appended.
 */
package com.velbelix.clerk.activity.inventory;

import android.widget.AbsListView;

class ProfitLossScrollListener implements AbsListView.OnScrollListener {

    final ProfitLossDetailActivity activity;

    ProfitLossScrollListener(ProfitLossDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Without a footer the last row sits at items.size() - 1; with one, the footer takes
        // position items.size(). For example, 10 rows put the footer at 10.
        if (activity.listView.getFooterViewsCount() == 0) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (activity.listView.getLastVisiblePosition() == activity.items.size() - 1) {
                    activity.page++;
                    activity.refreshing = true;
                    activity.loadRecords();
                }
            }
        } else {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (activity.listView.getLastVisiblePosition() == activity.items.size()) {
                    // The footer is removed before loading, since ProfitLossListCallback adds one
                    // only when none is present.
                    activity.listView.removeFooterView(activity.footerView);
                    activity.page++;
                    activity.refreshing = true;
                    activity.loadRecords();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
