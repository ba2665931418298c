/*
 * Forwards a dialog's action to the upload screen's uploadGoodsConfirmed method, holding only that
 * activity.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.view.DialogHelper;

/**
 * 返回回调
 */
class UploadIntegralGoodsBackCallback implements DialogHelper.ActionCallback {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsBackCallback(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.uploadGoodsConfirmed();
    }
}
