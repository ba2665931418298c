/*
 * Handles the title bar's right-hand button on the staff list by opening the staff-add screen
 * through the Navigator singleton.
 */
package com.velbelix.clerk.activity.Staff;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class NavClickListener implements View.OnClickListener {
    final StaffManagerActivity activity;

    NavClickListener(StaffManagerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openStaffAdd();
    }
}
