/*
 * Dialog action after a failed order submit. While a member card is attached, it re-runs
 * verifyCoupon with that card's barcode and the current coupon number; otherwise it does nothing.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class OrderResubmitCallback implements DialogHelper.ActionCallback {
    final OrderSubmitWithDialogCallback host;

    OrderResubmitCallback(OrderSubmitWithDialogCallback host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        if (host.activity.memberCard != null) {
            host.activity.verifyCoupon(host.activity.memberCard.getBarCode(), host.activity.couponNumber);
        }
    }
}
