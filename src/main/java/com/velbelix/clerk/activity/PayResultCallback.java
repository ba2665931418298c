/*
 * Request callback for PayResultActivity that ignores success and, on failure, shows the server
 * message in a dialog before ApiCallback's default handling.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class PayResultCallback extends ApiCallback<String> {

    final PayResultActivity activity;

    PayResultCallback(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, String resultCode) {


    }

    @Override
    public boolean onFailure(int code, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(code, message);
    }

}
