/*
 * Reply to the final submit confirmation. Success opens the main screen with the check flag true
 * and finishes the information activity, reached through the dialog callback; failure shows the
 * message.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class SubmitConfirmRequestCallback extends ApiCallback<String> {
    final SubmitConfirmCallback parent;

    SubmitConfirmRequestCallback(SubmitConfirmCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String response, String msg) {
        Navigator.getInstance().openMainWithCheck(true);
        parent.activity.finish();
    }

    @Override
    public boolean onFailure(int errorCode, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(errorCode, message);
    }
}
