/*
 * Change-dialog handler that applies the balance with the stored texts, passing paid as the amount
 * and 0 as the last argument.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class ConfirmChangeListener implements DialogHelper.ActionCallback {
    final ChangeDialogCallback owner;

    ConfirmChangeListener(ChangeDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.activity.applyBalance(owner.firstText, owner.secondText, owner.paid, 0);
    }
}
