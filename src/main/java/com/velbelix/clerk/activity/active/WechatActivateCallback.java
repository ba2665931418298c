package com.velbelix.clerk.activity.active;

import com.velbelix.clerk.bean.normal.MembercardActBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

/**
 * WeChat recharge of a new number: the card is opened with the chosen type first, since only an
 * opened card can take a recharge; then the recharge is ordered and its payment chosen.
 */
class WechatActivateCallback extends ApiCallback<MembercardActBean> {
    final ActiveCardActivity activity;
    final String amount;

    WechatActivateCallback(ActiveCardActivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onSuccess(MembercardActBean data, String message) {
        ApiClient.recharge(activity.cardNumber, amount, new RechargeCallback(activity));
    }

    @Override
    public boolean onFailure(int code, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(code, message);
    }
}
