/*
 * Handles the reply to editing points goods. Success shows a saved message whose button runs
 * UploadIntegralGoodsEditFinishCallback to close the screen. Failure shows the server message and
 * returns the base onFailure result.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 编辑回调
 */
class UploadIntegralGoodsEditCallback extends ApiCallback<String> {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsEditCallback(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, String rawResponse) {
        DialogHelper.showMessageWithCallback("", "保存成功",
                "确定", false, new UploadIntegralGoodsEditFinishCallback(this));
    }

    @Override
    public boolean onFailure(int status, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(status, message);
    }
}
