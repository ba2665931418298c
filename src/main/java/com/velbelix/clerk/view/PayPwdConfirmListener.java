/*
 * Handles the confirm button of the pay-password prompt. A password that is not exactly six
 * characters only shows a toast. Otherwise the order number and password go to
 * ApiClient.verifyPayPassword with a PayPwdRequestCallback, which reads this listener's fields.
 */
package com.velbelix.clerk.view;

import android.view.View;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.AppInfo;

final class PayPwdConfirmListener implements View.OnClickListener {
    /**
     * Package-private so PayPwdRequestCallback can read the typed password and the caller's
     * listener after the server replies.
     */
    final InputMedthEditText passwordInput;
    final String orderNo;
    final PayPwdDialog.PayPwdListener callback;

    PayPwdConfirmListener(InputMedthEditText payPwdET, String orderNum, PayPwdDialog.PayPwdListener payPwdListener) {
        passwordInput = payPwdET;
        orderNo = orderNum;
        callback = payPwdListener;
    }

    @Override
    public void onClick(View v) {
        if (passwordInput.getText().toString().length() != 6) {
            AppInfo.showToast("请输入6位数密码");
        } else {
            // 校验支付密码是不是对的
            ApiClient.verifyPayPassword(orderNo, passwordInput.getText().toString(),
                    new PayPwdRequestCallback(PayPwdConfirmListener.this));
        }
    }
}
