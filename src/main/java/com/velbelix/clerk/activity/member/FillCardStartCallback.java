/*
 * Callback for the request that starts the card-fill flow. On success it starts the activity's
 * countdown timer and sets voiceFlag. On failure it shows the error text, then defers to
 * ApiCallback.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class FillCardStartCallback extends ApiCallback<String> {

    final FillCardActivity activity;

    FillCardStartCallback(FillCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String respCode) {
        activity.countDownTimer.start();
        activity.voiceFlag = true;
    }

    @Override
    public boolean onFailure(int code, String errMsg) {
        DialogHelper.showMessage("", errMsg, "确定", false);
        return super.onFailure(code, errMsg);
    }
}
