/*
 * Starts a fresh keyword search: it empties the list, resets to page 1, removes the "no more"
 * footer and loads with the typed text.
 */
package com.velbelix.clerk.activity.Staff;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final StaffManagerActivity activity;

    SearchClickListener(StaffManagerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.staffList.clear();
        activity.page = 1;
        if (activity.staffListView.getFooterViewsCount() > 0) {
            activity.staffListView.removeFooterView(activity.footerView);
        }
        // With refresh true, StaffListCallback appends without clearing, so the clear above is
        // what makes this a fresh list.
        activity.refresh = true;
        activity.loadStaff(activity.searchInput.getText()
                .toString(), activity.page);
    }
}
