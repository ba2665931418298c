/*
 * Handles a recharge response. On success it stores the result's user message in
 * AppEnter.currentVersion and opens VIP payment selection with the whole result. On failure the
 * activity shows the message as an error before base handling.
 */
package com.velbelix.clerk.activity.active;

import com.velbelix.clerk.base.AppEnter;
import com.velbelix.clerk.bean.normal.RechargeResultBean;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.http.ApiCallback;

class RechargeCallback extends ApiCallback<RechargeResultBean> {

    final ActiveCardActivity activity;

    RechargeCallback(ActiveCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RechargeResultBean data, String message) {
        AppEnter.currentVersion = data.getUserMsg();
        Navigator.getInstance().openVipPaySelect(data);
    }

    @Override
    public boolean onFailure(int code, String message) {
        activity.showError(message);
        return super.onFailure(code, message);
    }
}
