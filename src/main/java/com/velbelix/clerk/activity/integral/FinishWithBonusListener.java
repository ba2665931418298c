/*
 * Once the success dialog is confirmed, closes IntegralGoodsEditActivity with result code 102 and
 * an intent holding the list position and the new bonus under the keys position and bouns.
 */
package com.velbelix.clerk.activity.integral;

import android.content.Intent;

import com.velbelix.clerk.view.DialogHelper;

class FinishWithBonusListener implements DialogHelper.ActionCallback {
    final UpdateBonusCallback owner;

    FinishWithBonusListener(UpdateBonusCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent();
        intent.putExtra("position", owner.activity.position);
        intent.putExtra("bouns", owner.bonus);
        owner.activity.setResult(102, intent);
        owner.activity.finish();
    }
}
