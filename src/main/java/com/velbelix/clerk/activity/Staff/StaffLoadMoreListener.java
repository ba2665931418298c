/*
 * Drives paging when the staff list reaches its bottom. While hasMore is set, it advances page and
 * loads the next page with the current search text. Otherwise it only makes sure the "no more"
 * footer is shown.
 */
package com.velbelix.clerk.activity.Staff;

import com.velbelix.clerk.view.NormalListView;

class StaffLoadMoreListener implements NormalListView.LoadMoreListener {
    final StaffManagerActivity activity;

    StaffLoadMoreListener(StaffManagerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }

    @Override
    public void onLoadMore() {
        if (activity.hasMore) {
            activity.page++;
            activity.refresh = true;
            activity.loadStaff(activity.searchInput.getText().toString(), activity.page);
        } else {
            if (activity.staffListView.getFooterViewsCount() == 0) {
                activity.staffListView.addFooterView(activity.footerView, null, false);
            }
        }
    }
}
