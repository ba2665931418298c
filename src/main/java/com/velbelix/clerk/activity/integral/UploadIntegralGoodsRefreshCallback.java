/*
 * Forwards a dialog's action to the upload screen's uploadGoods method, holding only that
 * activity.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.view.DialogHelper;

/**
 * 刷新回调
 */
class UploadIntegralGoodsRefreshCallback implements DialogHelper.ActionCallback {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsRefreshCallback(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.uploadGoods();
    }
}
