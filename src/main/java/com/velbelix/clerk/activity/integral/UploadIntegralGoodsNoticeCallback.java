/*
 * After the product load failure message is acknowledged, restarts scanning by posting message 1
 * to the activity handler. This happens only when scanMode is true, as the camera scan callback
 * leaves it.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.view.DialogHelper;

class UploadIntegralGoodsNoticeCallback implements DialogHelper.ActionCallback {

    final UploadIntegralGoodsProductLoadCallback outer;

    UploadIntegralGoodsNoticeCallback(UploadIntegralGoodsProductLoadCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onAction() {
        // 确定后重新启动扫描
        if (outer.activity.scanMode) {
            outer.activity.handler.sendEmptyMessage(1);
        }
    }
}
