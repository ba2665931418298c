/*
 * Handles the order-submit response on the cashiering screen. Success closes the activity with
 * result code 16 and opens the pay result page with the barcode; failure shows the server's
 * response text in a message dialog.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.OrderSubmitResultBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class CashieringOrderSubmitCallback extends ApiCallback<OrderSubmitResultBean> {
    final CashieringActivity activity;
    final String barCode;

    CashieringOrderSubmitCallback(CashieringActivity activity, String barCode) {
        this.activity = activity;
        this.barCode = barCode;
    }

    @Override
    public void onSuccess(OrderSubmitResultBean bean, String msg) {
        activity.setResult(16);
        activity.finish();
        // memberCard is read after finish(), which only schedules the close, so the field still
        // tells whether a member was attached.
        boolean hasMember = activity.memberCard != null;
        Navigator.getInstance().openPayResult(bean, hasMember, barCode);
    }

    @Override
    public boolean onError(int statusCode, String responseText) {
        DialogHelper.showMessage("", responseText, "确定", false);
        return super.onError(statusCode, responseText);
    }
}
