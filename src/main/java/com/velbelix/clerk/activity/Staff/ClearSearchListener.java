/*
 * Empties the staff search box when the clear button is pressed; the list itself is not reloaded
 * until a search runs.
 */
package com.velbelix.clerk.activity.Staff;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    final StaffManagerActivity activity;

    ClearSearchListener(StaffManagerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
