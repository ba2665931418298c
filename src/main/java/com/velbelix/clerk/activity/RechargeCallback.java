package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.RechargeResultBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class RechargeCallback extends ApiCallback<RechargeResultBean> {
    final CashieringActivity cashieringActivity;
    /** The member id until the recharge answers, then the recharge's pay code the order is paid with. */
    String payCode;
    final double amount;

    RechargeCallback(CashieringActivity activity, String payCode, double amount) {
        this.cashieringActivity = activity;
        this.payCode = payCode;
        this.amount = amount;
    }

    @Override
    public void onSuccess(RechargeResultBean bean, String msg) {
        // The order is then submitted, and the result page opened, with this recharge's pay code.
        payCode = bean.getPayCode();
        ApiClient.payByCode(payCode, new OrderSubmitCallback(this));
    }

    @Override
    public boolean onError(int statusCode, String responseText) {
        DialogHelper.showMessage("", responseText, "确定", false);
        return super.onError(statusCode, responseText);
    }
}
