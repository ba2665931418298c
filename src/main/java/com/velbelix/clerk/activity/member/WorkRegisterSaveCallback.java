/*
 * Reply handler for saving the work registration. On success it shows a confirmation dialog whose
 * button, through WorkRegisterConfirmListener, returns the choice to the caller. On failure it
 * shows the error, then defers to ApiCallback.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class WorkRegisterSaveCallback extends ApiCallback<String> {

    final WorkRegisterActivity activity;

    WorkRegisterSaveCallback(WorkRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String respCode) {
        DialogHelper.showMessageButton("", "登记成功", "确定", new WorkRegisterConfirmListener(this));
    }

    @Override
    public boolean onFailure(int code, String errMsg) {
        DialogHelper.showMessage("", errMsg, "确定", false);
        return super.onFailure(code, errMsg);
    }
}
