/*
 * Action for the failed-query dialog. Emptying the new-card field fires FillCardTextWatcher, which
 * clears the sent flag and may resume scanning.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.view.DialogHelper;

class FillCardClearListener implements DialogHelper.ActionCallback {

    final FillCardQueryCallback owner;

    FillCardClearListener(FillCardQueryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.activity.newCardNumberEdit.setText("");
    }
}
