/*
 * Dialog confirm action that sends the new bonus, as a decimal string, for the spec id in the
 * loaded goodsInfo; the result goes to UpdateSpecCallback, which reaches this object's activity
 * and bonus through its owner field.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class UpdateSpecConfirmListener implements DialogHelper.ActionCallback {
    final IntegralGoodsEditActivity activity;
    final int bonus;

    UpdateSpecConfirmListener(IntegralGoodsEditActivity activity, int bonus) {
        this.activity = activity;
        this.bonus = bonus;
    }

    @Override
    public void onAction() {
        ApiClient.updateGoodsBonus("" + bonus, activity.goodsInfo.getGoodsSpecId(), new UpdateSpecCallback(this));
    }
}
