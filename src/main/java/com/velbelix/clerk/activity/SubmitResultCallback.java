/*
 * Reply to the information submission. Success shows a message saying the submission succeeded and
 * awaits review, and its button runs SubmitSuccessDialogCallback; failure shows the server
 * message.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class SubmitResultCallback extends ApiCallback<String> {
    final SubmitInformationActivity activity;

    SubmitResultCallback(SubmitInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, String msg) {
        DialogHelper.showMessageButton("",
                "提交成功，请等待审核",
                "确定", new SubmitSuccessDialogCallback(this));
    }

    @Override
    public boolean onFailure(int errorCode, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(errorCode, message);
    }
}
