/*
 * When the registration URL request succeeds, opens that URL in the in-app web register page with
 * a fixed title; failures use ApiCallback's default handling.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.http.ApiCallback;

class AlipayAccountCallback extends ApiCallback<String> {
    final ShopStateCallback parent;

    AlipayAccountCallback(ShopStateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String url, String s) {
        //直接跳链接
        Navigator.getInstance().openYiJiFuWebRegister(url, "易极付支付账号申请");
    }
}
