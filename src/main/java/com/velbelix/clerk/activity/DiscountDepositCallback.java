/*
 * After the password dialog, submits the sale for the loaded member card, with the settlement's
 * random discount if present, else null.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.PayPwdDialog;

class DiscountDepositCallback implements PayPwdDialog.PayPwdListener {
    final CashieringActivity activity;

    DiscountDepositCallback(CashieringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordEntered(String pick) {
        // settlementResult and memberCard are dereferenced without checks, so both must be set
        // before this fires.
        if (activity.settlementResult.getAmountMap() != null && activity.settlementResult.getAmountMap().getRandomDiscount() != null) {
            activity.submitSale(activity.memberCard.getId(), activity.settlementResult.getAmountMap().getRandomDiscount());
        } else {
            activity.submitSale(activity.memberCard.getId(), null);
        }
    }
}
