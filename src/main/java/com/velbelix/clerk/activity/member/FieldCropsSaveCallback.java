/*
 * Callback for saving the field-crop form. On success it shows a confirmation dialog whose button,
 * through FieldCropsSaveConfirmListener, closes the activity with a result. On failure it shows
 * the server's text, then defers to the base class.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class FieldCropsSaveCallback extends ApiCallback<String> {

    final FieldCropsActivity activity;

    FieldCropsSaveCallback(FieldCropsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String respCode) {
        DialogHelper.showMessageButton("", "登记成功", "确定", new FieldCropsSaveConfirmListener(this));
    }

    @Override
    public boolean onFailure(int code, String errMsg) {
        DialogHelper.showMessage("", errMsg, "确定", false);
        return super.onFailure(code, errMsg);
    }
}
