/*
 * Requests the next summary page when scrolling stops on the last position, raising the page and
 * setting refreshing so SummaryListCallback appends the rows.
 */
package com.velbelix.clerk.activity.inventory;

import android.widget.AbsListView;

class SummaryScrollListener implements AbsListView.OnScrollListener {

    final SummaryInventoryActivity activity;

    SummaryScrollListener(SummaryInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.listView.getFooterViewsCount() == 0) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // The header takes position 0, so the last row is at items.size(); for example, 10
                // rows end at position 10.
                if (activity.listView.getLastVisiblePosition() == activity.items.size()) {
                    activity.page++;
                    activity.refreshing = true;
                    activity.loadList();

                }
            }
        } else {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // With a footer after the rows, the footer sits at items.size() + 1; it is removed
                // so the reply can add a fresh one.
                if (activity.listView.getLastVisiblePosition() == activity.items.size() + 1) {
                    activity.listView.removeFooterView(activity.footerView);
                    activity.page++;
                    activity.refreshing = true;
                    activity.loadList();
                }
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
