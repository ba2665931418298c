/*
 * Handles the reply to saving uploaded goods. Success shows a saved message whose button runs
 * UploadIntegralGoodsResetCallback to clear the form for the next entry. Failure shows the server
 * message and returns the base onFailure result.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 保存回调
 */
class UploadIntegralGoodsSaveCallback extends ApiCallback<String> {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsSaveCallback(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, String rawResponse) {
        DialogHelper.showMessageWithCallback("", "保存成功",
                "确定", false, new UploadIntegralGoodsResetCallback(this));
    }

    @Override
    public boolean onFailure(int status, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(status, message);
    }
}
