/*
 * Date-selection callback for the integral goods ranking screen. It prints the chosen string to
 * standard output, then shows it unchanged in the activity's tvEndTime.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.view.DialogHelper;

class RankSubtitleSetter implements DialogHelper.DateSelectCallback {
    private final IntegralGoodsRankActivity activity;

    RankSubtitleSetter(IntegralGoodsRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String newDetailTime) {
        System.out.println("JaneDoe:" + newDetailTime);
        activity.tvEndTime.setText(newDetailTime);
    }
}
