package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.RechargeResultBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class RechargeCallback extends ApiCallback<RechargeResultBean> {
    final CashieringActivity cashieringActivity;
    final String payCode;
    final double amount;

    RechargeCallback(CashieringActivity activity, String payCode, double amount) {
        this.cashieringActivity = activity;
        this.payCode = payCode;
        this.amount = amount;
    }

    @Override
    public void onSuccess(RechargeResultBean bean, String msg) {
        // Pays with the pay code returned in the recharge response, not the payCode passed in;
        // this callback becomes the submit callback's host.
        ApiClient.payByCode(bean.getPayCode(), new OrderSubmitCallback(this));
    }

    @Override
    public boolean onError(int statusCode, String responseText) {
        DialogHelper.showMessage("", responseText, "确定", false);
        return super.onError(statusCode, responseText);
    }
}
