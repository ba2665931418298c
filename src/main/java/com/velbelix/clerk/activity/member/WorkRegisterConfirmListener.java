/*
 * Button action after a successful work registration. It finishes the activity with result code
 * 102 and a register extra: 1 when needWorkRadio is checked, 0 otherwise.
 */
package com.velbelix.clerk.activity.member;

import android.content.Intent;

import com.velbelix.clerk.view.DialogHelper;

class WorkRegisterConfirmListener implements DialogHelper.ActionCallback {

    final WorkRegisterSaveCallback owner;

    WorkRegisterConfirmListener(WorkRegisterSaveCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        Intent data = new Intent();
        data.putExtra("register", owner.activity.needWorkRadio.isChecked() ? 1 : 0);
        owner.activity.setResult(102, data);
        owner.activity.finish();
    }
}
