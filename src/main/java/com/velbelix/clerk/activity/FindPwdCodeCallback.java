/*
 * Result of the verification-code request on the find-password screen. On success it starts the
 * activity's countdown timer and marks it as counting. An error shows the message in a dialog.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class FindPwdCodeCallback extends ApiCallback<String> {
    final FindPwdActivity activity;
    FindPwdCodeCallback(FindPwdActivity activity) {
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
        // The base class still decides the return value after the dialog.
        return super.onError(errorCode, errorMsg);
    }
}
