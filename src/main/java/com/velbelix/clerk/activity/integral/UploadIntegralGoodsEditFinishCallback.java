/*
 * Closes the upload screen once the saved message from UploadIntegralGoodsEditCallback is
 * acknowledged, reaching the activity through that callback.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.view.DialogHelper;

/**
 * 编辑结束回调
 */
class UploadIntegralGoodsEditFinishCallback implements DialogHelper.ActionCallback {

    final UploadIntegralGoodsEditCallback outer;

    UploadIntegralGoodsEditFinishCallback(UploadIntegralGoodsEditCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onAction() {
        outer.activity.finish();
    }
}
