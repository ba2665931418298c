/*
 * Handles the training confirmation response. On success it shows a message whose acknowledgement,
 * via ConfirmDialogListener, finishes the activity; on failure it shows the server's error text
 * and then returns the base class result.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class ConfirmRequestCallback extends ApiCallback<String> {

    final ConfirmPasswordListener parent;

    ConfirmRequestCallback(ConfirmPasswordListener parent){
        this.parent = parent;
    }

    @Override
    public void onSuccess(String data, String msg) {
        DialogHelper.showMessageWithCallback("", "已确认培训", "确定", false, new ConfirmDialogListener(this));
    }
    @Override
    public boolean onError(int errCode, String errMessage) {
        DialogHelper.showMessage("", errMessage, "确定", false);
        return super.onError(errCode, errMessage);
    }

}
