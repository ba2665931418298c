/*
 * Fills MainActivity's three money text views from the home statistics reply. The refresh
 * indicator is stopped on both success and failure, so it stops whichever way the request ends.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.HomeBean;
import com.velbelix.clerk.http.ApiCallback;

class HomeDataCallback extends ApiCallback<HomeBean> {

    final MainActivity activity;

    HomeDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HomeBean result, String resultCode) {
        activity.stopRefreshing();
        // A null result leaves the previous values on screen.
        if (result != null) {

            activity.moneyA.setText(result.getTMA().toString());
            activity.moneyB.setText(result.getTCA().toString());
            activity.moneyC.setText(result.getYTA().toString());
        }
    }

    @Override
    public boolean onFailure(int code, String content) {
        activity.stopRefreshing();
        return super.onFailure(code, content);
    }


}
