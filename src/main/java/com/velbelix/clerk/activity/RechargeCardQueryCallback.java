/*
 * Card lookup made before a recharge when no card panel is shown. On success it submits the
 * recharge and carries the looked-up card forward. On failure it shows the error and empties the
 * card-number field when the dialog is confirmed.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.CardDtlBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class RechargeCardQueryCallback extends ApiCallback<CardDtlBean> {
    final RechargeConfirmCallback parent;

    RechargeCardQueryCallback(RechargeConfirmCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(CardDtlBean response, String msg) {
        // The recharge uses the activity's cardId and the confirm path; the response is kept only
        // for its card name.
        ApiClient.recharge(parent.activity.cardId, parent.path, new RechargeCardResultCallback(this, response));
    }

    @Override
    public boolean onFailure(int errorCode, String message) {
        DialogHelper.showMessageWithCallback("", message, "确定", false, new RechargeClearCallback(this));
        return super.onFailure(errorCode, message);
    }
}
