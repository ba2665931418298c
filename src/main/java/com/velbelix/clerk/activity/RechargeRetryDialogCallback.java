/*
 * Dialog action after a failed lookup-first recharge; it follows three parent links to the
 * recharge activity and calls retry on it.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class RechargeRetryDialogCallback implements DialogHelper.ActionCallback {
    final RechargeCardResultCallback parent;

    RechargeRetryDialogCallback(RechargeCardResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        parent.parent.parent.activity.retry();
    }
}
