/*
 * When the hotline dialog is confirmed, dials through the activity held by
 * CallHotlineClickListener if CALL_PHONE is already granted; otherwise it asks for the permission
 * with request code 101 and does not dial in this pass.
 */
package com.velbelix.clerk.activity.promotion;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.velbelix.clerk.view.DialogHelper;

class CallPermissionDialogCallback implements DialogHelper.ActionCallback {
    final CallHotlineClickListener parent;

    CallPermissionDialogCallback(CallHotlineClickListener parent_) {
        this.parent = parent_;
    }

    @Override
    public void onAction() {
        if (ContextCompat.checkSelfPermission(this.parent.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.parent.activity, new String[]{Manifest.permission.CALL_PHONE}, 101);
        } else {
            this.parent.activity.callPhone("4000000000");
        }
    }
}
