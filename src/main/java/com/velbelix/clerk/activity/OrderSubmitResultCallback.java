/*
 * Final step of the order chain. On success it closes the payment dialog, sets result code 16,
 * finishes the checkout and opens the pay result screen. On error it shows the message and
 * re-verifies the card on confirm.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.OrderSubmitResultBean;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class OrderSubmitResultCallback extends ApiCallback<OrderSubmitResultBean> {
    final OrderSubmitCallback owner;

    OrderSubmitResultCallback(OrderSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(OrderSubmitResultBean content, String message) {
        if(owner.owner.cashieringActivity.paymentDialog != null){
            owner.owner.cashieringActivity.paymentDialog.dismiss();
        }
        owner.owner.cashieringActivity.setResult(16);
        owner.owner.cashieringActivity.finish();
        // Fields are still readable after finish(), so withMember reflects the card state at
        // submit time.
        boolean withMember = owner.owner.cashieringActivity.memberCard != null;
        Navigator.getInstance().openPayResult(content, withMember, owner.owner.payCode);
    }

    @Override
    public boolean onError(int code, String message) {
        DialogHelper.showMessageWithCallback("", message, "确定", false, new ConfirmQueryBarCodeListener(this));
        return super.onError(code, message);
    }
}
