/*
 * After a recharge, shows the server's recommendation message in OffLinePayActivity's message
 * text; failures get ApiCallback's default handling.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.RechargeAfterInfoBean;
import com.velbelix.clerk.http.ApiCallback;

class RechargeInfoCallback extends ApiCallback<RechargeAfterInfoBean> {

    final OffLinePayActivity activity;

    RechargeInfoCallback(OffLinePayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(RechargeAfterInfoBean result, String resultcode) {
        activity.messageText.setText(result.getRecommendMsg());
    }


}
