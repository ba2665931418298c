/*
 * Handles the reply to creating points goods. Success shows a saved message whose button runs
 * UploadIntegralGoodsCreateFinishCallback to close the screen. Failure shows the server message
 * and returns the base onFailure result.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 创建回调
 */
class UploadIntegralGoodsCreateCallback extends ApiCallback<String> {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsCreateCallback(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, String rawResponse) {
        DialogHelper.showMessageWithCallback("", "保存成功",
                "确定", false, new UploadIntegralGoodsCreateFinishCallback(this));
    }

    @Override
    public boolean onFailure(int status, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(status, message);
    }
}
