/*
 * Dialog action after a failed pre-recharge lookup that empties the card-number field, reached via
 * RechargeCardQueryCallback and RechargeConfirmCallback.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class RechargeClearCallback implements DialogHelper.ActionCallback {
    final RechargeCardQueryCallback parent;

    RechargeClearCallback(RechargeCardQueryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        parent.parent.activity.cardNoEdit.setText("");
    }
}
