/*
 * Handles the password check. On success it closes the shared pay-password dialog and hands the
 * typed password to the caller's PayPwdListener. On error it shows the message as a toast and
 * returns the result of ApiCallback's default handling.
 */
package com.velbelix.clerk.view;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.AppInfo;

class PayPwdRequestCallback extends ApiCallback<String> {
    final PayPwdConfirmListener confirmListener;

    PayPwdRequestCallback(PayPwdConfirmListener payPwdConfirmListener) {
        confirmListener = payPwdConfirmListener;
    }

    @Override
    public void onSuccess(String response, String message) {
        PayPwdDialog.dialog.dismiss();
        if (confirmListener.callback != null) {
            confirmListener.callback.onPasswordEntered(confirmListener.passwordInput.getText()
                    .toString());
        }
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        AppInfo.showToast(errorMsg);
        return super.onError(errorCode, errorMsg);
    }
}
