package com.velbelix.clerk.activity;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

/**
 * Answer to the cash-drawer button of the cashier screen: the drawer opens through the shop's
 * printer.
 */
class CashBoxCallback extends ApiCallback<String> {
    final CashieringActivity activity;

    CashBoxCallback(CashieringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String msg) {
        activity.showToast("钱箱已打开");
    }

    @Override
    public boolean onFailure(int code, String msg) {
        DialogHelper.showMessage("", msg, "确定", false);
        return super.onFailure(code, msg);
    }
}
