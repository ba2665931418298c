/*
 * Puts the shop's nickname from the server reply into MainActivity's title bar; a null reply keeps
 * the current title.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.ShopInfoBean;
import com.velbelix.clerk.http.ApiCallback;

class ShopInfoCallback extends ApiCallback<ShopInfoBean> {

    final MainActivity activity;

    ShopInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopInfoBean result, String resultcode) {
        if (result != null) {
            activity.getTitleBar().setTitle(result.getNickName());
        }
    }

}
