/*
 * Handles the recharge reply on the lookup-first path. On success it stores the returned user
 * message in AppEnter.currentVersion and requests pay data for the pay code. On failure it shows
 * the card id with the error and offers a retry.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.base.AppEnter;
import com.velbelix.clerk.bean.normal.CardDtlBean;
import com.velbelix.clerk.bean.normal.RechargeResultBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class RechargeCardResultCallback extends ApiCallback<RechargeResultBean> {
    final RechargeCardQueryCallback parent;
    /**
     * Card details from the preceding lookup, kept so the pay step can pass the card name on.
     */
    final CardDtlBean bean;

    RechargeCardResultCallback(RechargeCardQueryCallback parent, CardDtlBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onSuccess(RechargeResultBean result, String msg) {
        AppEnter.currentVersion = result.getUserMsg();
        ApiClient.payByCode(result.getPayCode(), new RechargeCardPayCodeCallback(this));
    }

    @Override
    public boolean onFailure(int errorCode, String message) {
        // parent.parent reaches RechargeConfirmCallback, which holds the activity.
        parent.parent.activity.cardNoEdit.requestFocus();
        DialogHelper.showMessageWithCallback("", parent.parent.activity.cardId + "\n" + message, "确定", false, new RechargeRetryDialogCallback(this));
        return super.onFailure(errorCode, message);
    }
}
