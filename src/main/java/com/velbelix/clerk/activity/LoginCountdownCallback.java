/*
 * Result of the verification-code request on the login screen. On success it starts the countdown
 * timer and sets isCounting. An error shows the message in a dialog before base handling.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class LoginCountdownCallback extends ApiCallback<String> {
    final LoginActivity activity;
    LoginCountdownCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, String errorMsg) {
        activity.countDownTimer.start();
        activity.isCounting = true;
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        DialogHelper.showMessage("", errorMsg, "确定", false);
        return super.onError(errorCode, errorMsg);
    }
}
