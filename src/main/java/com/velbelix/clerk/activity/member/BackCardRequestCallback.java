/*
 * Handles the reply to a back-card request made from BackCardActivity. Success starts the
 * activity's countdown timer and sets its voiceFlag. An error shows the server message in a dialog
 * and then falls through to the base ApiCallback handling.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class BackCardRequestCallback extends ApiCallback<String> {
  final BackCardActivity activity;

  BackCardRequestCallback( BackCardActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onSuccess(String cardCode, String msg) {
        // The returned cardCode is not used; only the timer and the flag change.
        this.activity.countDownTimer.start();
        this.activity.voiceFlag=true;
    }

    @Override
    public boolean onError(int code, String msg) {
        DialogHelper.showMessage("", msg, "确定", false);
        return super.onError(code, msg);
    }
}
