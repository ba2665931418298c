/*
 * Date-selection callback that writes the picked string unchanged into the employee fragment's
 * tvEndTime, whose text the row click listener later reads as the end bound.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.view.DialogHelper;

class EmployeeEndTimeSetter implements DialogHelper.DateSelectCallback {
    private final EmployeePerformanceFragment fragment;

    EmployeeEndTimeSetter(EmployeePerformanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(String newDetailTime) {
        fragment.tvEndTime.setText(newDetailTime);
    }
}
