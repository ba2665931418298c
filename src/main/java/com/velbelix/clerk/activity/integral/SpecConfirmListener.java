/*
 * Confirm action of a dialog in IntegralGoodsEditActivity; it asks the server to remove the spec
 * whose id is in goodsInfo, so GoodsEditInfoCallback must have loaded goodsInfo before this runs.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class SpecConfirmListener implements DialogHelper.ActionCallback {
    final IntegralGoodsEditActivity activity;

    SpecConfirmListener(IntegralGoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ApiClient.removeGoodsSpec(activity.goodsInfo.getGoodsSpecId(), new RemoveResultCallback(this));
    }
}
