/*
 * Pull-to-refresh handler for ListDetailsActivity. It clears the cursor and reloads the current
 * kind with false, which makes the callback empty the list before adding the first page. List
 * types other than 1 to 3 go to loadNewMembers.
 */
package com.velbelix.clerk.activity.collectionList;

import android.support.v4.widget.SwipeRefreshLayout;

class ListDetailsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ListDetailsActivity activity;

    ListDetailsRefreshListener(ListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.cursor = null;
        if (activity.listType == 1) {
            activity.loadCashDetails(activity.cursor, false);
        } else if (activity.listType == 2) {
            activity.loadMemberDetails(activity.cursor, false);
        } else if (activity.listType == 3) {
            activity.loadRechargeDetails(activity.cursor, false);
        } else {
            activity.loadNewMembers(activity.cursor, false);
        }
    }
}
