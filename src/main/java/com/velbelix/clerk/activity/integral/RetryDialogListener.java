/*
 * Confirm action of the member lookup error dialog; it posts message 1 to ReloadHandler only when
 * scanning is enabled and the failed lookup was a refresh.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.view.DialogHelper;

class RetryDialogListener implements DialogHelper.ActionCallback {
    final MemberInfoCallback owner;

    RetryDialogListener(MemberInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        if (owner.activity.scanEnabled && owner.refresh) {
            owner.activity.handler.sendEmptyMessage(1);
        }
    }
}
