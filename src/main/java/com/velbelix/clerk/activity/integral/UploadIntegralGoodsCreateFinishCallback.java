/*
 * Closes the upload screen once the saved message from UploadIntegralGoodsCreateCallback is
 * acknowledged, reaching the activity through that callback.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.view.DialogHelper;

/**
 * 创建结束回调
 */
class UploadIntegralGoodsCreateFinishCallback implements DialogHelper.ActionCallback {

    final UploadIntegralGoodsCreateCallback outer;

    UploadIntegralGoodsCreateFinishCallback(UploadIntegralGoodsCreateCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onAction() {
        outer.activity.finish();
    }
}
