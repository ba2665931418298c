/*
 * Date-selection callback for the integral goods ranking screen. It prints the chosen string to
 * standard output, then shows it unchanged in the activity's tvStartTime.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.view.DialogHelper;

class RankTitleSetter implements DialogHelper.DateSelectCallback {
    private final IntegralGoodsRankActivity activity;

    RankTitleSetter(IntegralGoodsRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String newStartTime) {
        System.out.println("JaneDoe:" + newStartTime);
        activity.tvStartTime.setText(newStartTime);
    }
}
