/*
 * Date-selection callback that writes the picked string unchanged into the employee fragment's
 * tvStartTime, whose text the row click listener later reads as the start bound.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.view.DialogHelper;

class EmployeeStartTimeSetter implements DialogHelper.DateSelectCallback {
    private final EmployeePerformanceFragment fragment;

    EmployeeStartTimeSetter(EmployeePerformanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(String newStartTime) {
        fragment.tvStartTime.setText(newStartTime);
    }
}
