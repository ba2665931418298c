/*
 * First step of a recharge-then-order chain: when the recharge succeeds, it submits the order with
 * the checkout's goods, coupon, card and pay code, handing the reply to OrderSubmitResultCallback.
 */
package com.velbelix.clerk.activity;

import java.math.BigDecimal;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class OrderSubmitCallback extends ApiCallback<String> {
    final RechargeCallback owner;

    OrderSubmitCallback(RechargeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String content, String message) {
        // ran stays null unless settlementResult, its amount map and the random discount all
        // exist.
        BigDecimal ran = null;
        if(owner.cashieringActivity.settlementResult != null && owner.cashieringActivity.settlementResult.getAmountMap() != null
                && owner.cashieringActivity.settlementResult.getAmountMap().getRandomDiscount() != null){
            ran = owner.cashieringActivity.settlementResult.getAmountMap().getRandomDiscount();
        }
        // memberCard is dereferenced without a check, so a card must be loaded when this reply
        // arrives.
        ApiClient.submitOrder(owner.payCode, owner.cashieringActivity.couponNumber, owner.cashieringActivity.goodsList, owner.cashieringActivity.memberCard.getBarCode(), ran,
                owner.amount, new OrderSubmitResultCallback(this));
    }

    @Override
    public boolean onError(int code, String message) {
        // On failure, confirming the dialog re-verifies the member card's bar code.
        DialogHelper.showMessageWithCallback("", message, "确定", false, new RetryQueryBarCodeListener(this));
        return super.onError(code, message);
    }
}
