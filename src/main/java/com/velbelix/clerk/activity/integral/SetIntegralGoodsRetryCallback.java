/*
 * Lets a dialog action submit the points setting again by calling submitIntegral on the same
 * activity.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.view.DialogHelper;

/**
 * 重试回调
 */
class SetIntegralGoodsRetryCallback implements DialogHelper.ActionCallback {

    final SetIntegralGoodsActivity activity;

    SetIntegralGoodsRetryCallback(SetIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.submitIntegral();
    }
}
