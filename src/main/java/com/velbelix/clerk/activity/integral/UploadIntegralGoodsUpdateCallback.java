/*
 * Handles the reply to updating uploaded goods. Success shows a saved message whose button runs
 * UploadIntegralGoodsUpdateDialogCallback to clear the form. Failure shows the server message and
 * returns the base onFailure result.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 更新回调
 */
class UploadIntegralGoodsUpdateCallback extends ApiCallback<String> {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsUpdateCallback(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, String rawResponse) {
        DialogHelper.showMessageWithCallback("", "保存成功",
                "确定", false, new UploadIntegralGoodsUpdateDialogCallback(this));
    }

    @Override
    public boolean onFailure(int status, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(status, message);
    }
}
