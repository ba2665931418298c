/*
 * Date-selection callback that puts the chosen string, unchanged, into the daily fragment's
 * tvEndTime text view.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.view.DialogHelper;

class DailyDetailSetter implements DialogHelper.DateSelectCallback {
    private final BusinessDailyFragment fragment;

    DailyDetailSetter(BusinessDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(String newDetailTime) {
        fragment.tvEndTime.setText(newDetailTime);
    }
}
