package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class ClearSettlementListener implements DialogHelper.ActionCallback {
    final CashieringActivity activity;

    ClearSettlementListener(CashieringActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls submitSale with both the card id and the amount null.
     */
    @Override
    public void onAction() {
        activity.submitSale(null, null);
    }
}
