package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class RestartScanListener implements DialogHelper.ActionCallback {
    final SettlementCallback owner;

    RestartScanListener(SettlementCallback owner) {
        this.owner = owner;
    }

    /**
     * Posts message 1 to uiHandler at once when the error dialog is confirmed.
     */
    @Override
    public void onAction() {
        owner.activity.uiHandler.sendEmptyMessage(1);
    }
}
