/*
 * Handles the settlement reply for a scanned or typed code. Success stores the code as the coupon
 * number and applies the result. Failure shows the title with the server message and prepares to
 * resume scanning.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.JIesuanReturnBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class SettlementCallback extends ApiCallback<JIesuanReturnBean> {
    final CashieringActivity activity;
    final String barCode;
    final String title;

    SettlementCallback(CashieringActivity activity, String s, String title) {
        this.activity = activity;
        this.barCode = s;
        this.title = title;
    }

    @Override
    public void onSuccess(JIesuanReturnBean content, String message) {
        // couponNumber changes only on success, so a failed code never replaces the current one.
        activity.couponNumber = barCode;
        activity.applySettlement(content);
    }

    @Override
    public boolean onError(int code, String message) {
        // The code field is cleared and needScan is set; confirming the dialog posts
        // message 1 to the scan handler.
        DialogHelper.showMessageWithCallback("", title + "\n" + message, "确定", false, new RestartScanListener(this));
        activity.productCodeInput.setText("");//编码框清空
        activity.needScan = true;
        return super.onError(code, message);
    }
}
