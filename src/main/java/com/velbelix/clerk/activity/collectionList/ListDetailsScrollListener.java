/*
 * Load-more handler for ListDetailsActivity's list. When the list signals its end, it requests the
 * next page of the current kind with the stored cursor and true, so the callback appends rows.
 * Types other than 1 to 3 load new members, and scrolling up or down does nothing.
 */
package com.velbelix.clerk.activity.collectionList;

import com.velbelix.clerk.view.NormalListView;

class ListDetailsScrollListener implements NormalListView.LoadMoreListener {

    final ListDetailsActivity activity;

    ListDetailsScrollListener(ListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onLoadMore() {
        if (activity.listType == 1) {
            activity.loadCashDetails(activity.cursor, true);
        } else if (activity.listType == 2) {
            activity.loadMemberDetails(activity.cursor, true);
        } else if (activity.listType == 3) {
            activity.loadRechargeDetails(activity.cursor, true);
        } else {
            activity.loadNewMembers(activity.cursor, true);
        }
    }

    @Override
    public void onScrollDown() {

    }
}
