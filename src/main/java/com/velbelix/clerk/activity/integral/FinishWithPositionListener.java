/*
 * Does the same finish as FinishWithBonusListener when reached from UpdateSpecCallback: it walks
 * owner.owner to the confirm listener for the activity and bonus, then sets result 102 with
 * position and bouns extras and finishes.
 */
package com.velbelix.clerk.activity.integral;

import android.content.Intent;

import com.velbelix.clerk.view.DialogHelper;

class FinishWithPositionListener implements DialogHelper.ActionCallback {
    final UpdateSpecCallback owner;

    FinishWithPositionListener(UpdateSpecCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent();
        intent.putExtra("position", owner.owner.activity.position);
        intent.putExtra("bouns", owner.owner.bonus);
        owner.owner.activity.setResult(102, intent);
        owner.owner.activity.finish();
    }
}
