/*
 * Dialog action for a failed card lookup; it reaches the recharge activity through its parent
 * callback and calls retry.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class CardDetailDialogCallback implements DialogHelper.ActionCallback {
    final CardDetailCallback parent;

    CardDetailDialogCallback(CardDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        parent.activity.retry();
    }
}
