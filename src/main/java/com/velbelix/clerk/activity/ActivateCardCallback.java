/*
 * Handles the reply to a card lookup by phone: the returned bar code is fed into coupon
 * verification, and an error shows the server message in a dialog.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.ActivatedCardByPhoneBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class ActivateCardCallback extends ApiCallback<ActivatedCardByPhoneBean> {
    final CashieringActivity activity;

    ActivateCardCallback(CashieringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ActivatedCardByPhoneBean content, String message) {
        activity.verifyCoupon(content.getBarCode(), activity.couponNumber);
        // verifyCoupon runs before payType is set, so anything it does synchronously still sees
        // the previous pay type.
        activity.payType = content.getUserType();
    }

    @Override
    public boolean onError(int code, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onError(code, message);
    }
}
