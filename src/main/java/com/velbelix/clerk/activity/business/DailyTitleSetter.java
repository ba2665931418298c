/*
 * Date-selection callback that prints the chosen string to standard output, then shows it
 * unchanged in the daily fragment's tvStartTime text view.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.view.DialogHelper;

class DailyTitleSetter implements DialogHelper.DateSelectCallback {
    private final BusinessDailyFragment fragment;

    DailyTitleSetter(BusinessDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(String newStartTime) {
        System.out.println("JaneDoe:" + newStartTime);
        fragment.tvStartTime.setText(newStartTime);
    }
}
