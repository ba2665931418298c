/*
 * Handles an order-submit response on the cashiering screen that may come while the payment dialog
 * is open. Success dismisses that dialog if there is one, closes the activity with result 16 and
 * opens the pay result page with orderNo.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.OrderSubmitResultBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class OrderSubmitWithDialogCallback extends ApiCallback<OrderSubmitResultBean> {
    final CashieringActivity activity;
    final String orderNo;

    OrderSubmitWithDialogCallback(CashieringActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(OrderSubmitResultBean bean, String msg) {
        if (activity.paymentDialog != null) {
            activity.paymentDialog.dismiss();
        }
        activity.setResult(16);
        activity.finish();
        // memberCard is read after finish(), which only schedules the close.
        boolean hasMember = activity.memberCard != null;
        Navigator.getInstance().openPayResult(bean, hasMember, orderNo);
    }

    @Override
    public boolean onError(int statusCode, String responseText) {
        // Confirming the error dialog runs OrderResubmitCallback, which re-verifies the member's
        // coupon rather than sending the order again.
        DialogHelper.showMessageWithCallback("", responseText, "确定", false, new OrderResubmitCallback(this));
        return super.onError(statusCode, responseText);
    }
}
