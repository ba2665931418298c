/*
 * Reports the result of a points exchange: success shows a confirmation, subtracts the exchanged
 * points from the shown total at once and reloads the member by barcode; failure shows the server
 * message.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

/**
 * Result of a points exchange; the exchange screen is reached through owner.outerClass.
 */
class ExchangeSuccessCallback extends ApiCallback<String> {
    final IntegralExchangeConfirmCallback owner;

    ExchangeSuccessCallback(IntegralExchangeConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String data, String msg) {
        DialogHelper.showMessage("", "兑换成功", "确定", false);
        // Example: a member holding 500 points who exchanges goods worth 120 sees 380 right away,
        // before the reload returns the server's figure.
        owner.outerClass.activity.memberIntegralView.setText("" + (owner.outerClass.activity.member.getBonus().intValue() - owner.dto.getBonus()));
        owner.outerClass.activity.loadMember(owner.outerClass.activity.member.getBarCode(), false);
    }

    @Override
    public boolean onError(int msgCode, String msg) {
        DialogHelper.showMessage("", msg, "确定", false);
        return super.onError(msgCode, msg);
    }
}
