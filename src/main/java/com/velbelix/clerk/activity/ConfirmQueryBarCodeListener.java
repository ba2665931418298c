/*
 * Runs when the order-result error dialog is confirmed: if a member card is still loaded, it
 * re-verifies that card's bar code with the current coupon number; otherwise it does nothing.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class ConfirmQueryBarCodeListener implements DialogHelper.ActionCallback{
    final OrderSubmitResultCallback owner;

    ConfirmQueryBarCodeListener(OrderSubmitResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        if(owner.owner.owner.cashieringActivity.memberCard != null){
            owner.owner.owner.cashieringActivity.verifyCoupon(owner.owner.owner.cashieringActivity.memberCard.getBarCode(), owner.owner.owner.cashieringActivity.couponNumber);
        }
    }
}
