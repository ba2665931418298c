/*
 * Once the success message is acknowledged, returns result code 1 with the item's position under
 * the key position, then closes the settings screen.
 */
package com.velbelix.clerk.activity.integral;

import android.content.Intent;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 成功回调
 */
class SetIntegralGoodsSuccessCallback implements DialogHelper.ActionCallback {

    final SetIntegralGoodsSaveCallback outer;

    SetIntegralGoodsSuccessCallback(SetIntegralGoodsSaveCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent();
        intent.putExtra("position", outer.activity.position);
        outer.activity.setResult(1, intent);
        outer.activity.finish();
    }
}
