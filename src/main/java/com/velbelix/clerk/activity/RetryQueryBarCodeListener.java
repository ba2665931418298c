/*
 * Confirm action of the recharge error dialog: if a member card is still loaded, its bar code is
 * re-verified with the current coupon number; otherwise nothing happens.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class RetryQueryBarCodeListener implements DialogHelper.ActionCallback {
    final OrderSubmitCallback owner;

    RetryQueryBarCodeListener(OrderSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        if(owner.owner.cashieringActivity.memberCard != null){
            owner.owner.cashieringActivity.verifyCoupon(owner.owner.cashieringActivity.memberCard.getBarCode(), owner.owner.cashieringActivity.couponNumber);
        }
    }
}
