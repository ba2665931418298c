/*
 * Button action after a successful field-crop save: it finishes the activity with result code 102
 * and an empty Intent.
 */
package com.velbelix.clerk.activity.member;

import android.content.Intent;

import com.velbelix.clerk.view.DialogHelper;

class FieldCropsSaveConfirmListener implements DialogHelper.ActionCallback {

    final FieldCropsSaveCallback owner;

    FieldCropsSaveConfirmListener(FieldCropsSaveCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        Intent data = new Intent();
        // setResult has to run before finish for the caller to receive code 102.
        owner.activity.setResult(102, data);
        owner.activity.finish();
    }
}
