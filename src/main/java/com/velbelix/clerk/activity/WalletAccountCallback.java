/*
 * When the wallet URL request succeeds, opens that URL in the in-app web register page with the
 * wallet title.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.http.ApiCallback;

class WalletAccountCallback extends ApiCallback<String> {
    final ShopStateCallback parent;

    WalletAccountCallback(ShopStateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String url, String s) {
        Navigator.getInstance().openYiJiFuWebRegister(url, "易极付钱包");
    }
}
