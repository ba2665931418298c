/*
 * Handles the recharge reply on the direct path, used when the card was already shown. On success
 * it stores the user message in AppEnter.currentVersion and requests pay data for the returned pay
 * code. On failure it shows the message, with no retry.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.base.AppEnter;
import com.velbelix.clerk.bean.normal.RechargeResultBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class RechargeResultCallback extends ApiCallback<RechargeResultBean> {
    final RechargeConfirmCallback parent;

    RechargeResultCallback(RechargeConfirmCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(RechargeResultBean bean, String msg) {
        AppEnter.currentVersion = bean.getUserMsg();
        ApiClient.payByCode(bean.getPayCode(), new RechargePayCodeCallback(this));
    }

    @Override
    public boolean onFailure(int errorCode, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(errorCode, message);
    }
}
