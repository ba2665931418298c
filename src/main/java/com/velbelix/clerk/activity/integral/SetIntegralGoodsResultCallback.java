/*
 * After a dialog action, returns result code 103 with the item's position under the key position,
 * then closes the settings screen. The activity is reached through a RemoveResultCallback and its
 * outer object.
 */
package com.velbelix.clerk.activity.integral;

import android.content.Intent;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 结果回调
 */
class SetIntegralGoodsResultCallback implements DialogHelper.ActionCallback {

    final RemoveResultCallback outer;

    SetIntegralGoodsResultCallback(RemoveResultCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent();
        intent.putExtra("position", outer.outer.activity.position);
        outer.outer.activity.setResult(103, intent);
        outer.outer.activity.finish();
    }
}
