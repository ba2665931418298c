/*
 * When the verification code request succeeds, starts RegisterActivity's countdown timer and sets
 * isVoiceCode so a voice code can be submitted. On failure it shows the message with the confirm
 * button text from resources.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class RegisterCodeCallback extends ApiCallback<String> {

    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, String resultcode) {
        activity.countDownTimer.start();
        //可以提交语音验证码
        activity.isVoiceCode = true;
    }

    @Override
    public boolean onFailure(int code, String content) {
        DialogHelper.showMessage("", content, activity.getResources().getString(R.string.btn_confirm_message), false);
        return super.onFailure(code, content);
    }
}
