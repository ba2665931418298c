/*
 * Last step of the recharge chain that began with a card lookup. On success it opens the offline
 * pay screen with the returned pay data, rechargeType, cardId and the looked-up card name, then
 * finishes the recharge activity.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class RechargeCardPayCodeCallback extends ApiCallback<String> {
    final RechargeCardResultCallback parent;

    RechargeCardPayCodeCallback(RechargeCardResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String response, String msg) {
        // parent.parent.parent goes through RechargeCardResultCallback, RechargeCardQueryCallback
        // and RechargeConfirmCallback to reach the activity.
        Navigator.getInstance().openOffLinePay(response, parent.parent.parent.activity.rechargeType, parent.parent.parent.activity.cardId, parent.bean.getCard_name());
        parent.parent.parent.activity.finish();
    }

    @Override
    public boolean onFailure(int errorCode, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(errorCode, message);
    }
}
