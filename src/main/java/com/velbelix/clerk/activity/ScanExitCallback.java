/*
 * Confirm action for leaving the scan screen; it reaches the activity through its click-listener
 * parent and finishes it.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class ScanExitCallback implements DialogHelper.ActionCallback {
    final ScanBackClickListener parent;

    ScanExitCallback(ScanBackClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        parent.activity.finish();
    }
}
