/*
 * Swipe-to-refresh handler that reloads member info and card consumption for the same cardId with
 * refresh false. Whichever reply meets its callback's condition then stops the spinner.
 */
package com.velbelix.clerk.activity.member;

import android.support.v4.widget.SwipeRefreshLayout;

class MemberManagerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MemberManagerActivity activity;

    MemberManagerRefreshListener(MemberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMemberInfo(activity.cardId, false);
        activity.loadCardConsum(activity.cardId, false);
    }
}
