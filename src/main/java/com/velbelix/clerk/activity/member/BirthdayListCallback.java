/*
 * Fills the three birthday lists of MemberSearchActivity from one server reply: today, tomorrow
 * and the getAcquired list. Each list's items go into its own adapter, and that adapter is then
 * set on its list view again so the view redraws.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.bean.normal.MemberBrithdayBean;
import com.velbelix.clerk.http.ApiCallback;

import java.util.ArrayList;

class BirthdayListCallback extends ApiCallback<MemberBrithdayBean> {
  final MemberSearchActivity activity;

  BirthdayListCallback( MemberSearchActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onSuccess(MemberBrithdayBean result, String msg) {
        // A null result changes nothing, so all three lists keep what they showed before.
        if(result!=null){
            this.activity.todayAdapter.setItems((ArrayList)result.getToday());
            this.activity.todayListView.setAdapter( this.activity.todayAdapter);

            this.activity.tomorrowAdapter.setItems((ArrayList)result.getTomorrow());
            this.activity.tomorrowListView.setAdapter( this.activity.tomorrowAdapter);

            this.activity.afterTomorrowAdapter.setItems((ArrayList)result.getAcquired());
            this.activity.afterTomorrowListView.setAdapter( this.activity.afterTomorrowAdapter);
        }
    }
}
