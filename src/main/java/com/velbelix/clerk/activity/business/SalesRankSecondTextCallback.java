/*
 * Date picker callback that prints the picked date string to standard output, then writes it
 * unchanged into SalesRankFragment's end time text.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.view.DialogHelper;

class SalesRankSecondTextCallback implements DialogHelper.DateSelectCallback {

    final SalesRankFragment fragment;

    SalesRankSecondTextCallback(SalesRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(String date) {
        System.out.println("ZhaoLei:" + date);
        fragment.endTimeText.setText(date);
    }
}
