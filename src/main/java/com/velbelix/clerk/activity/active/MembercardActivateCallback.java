/*
 * Handles a membership card activation response. On success it opens the VIP recharge screen,
 * passing 3 and the current card number. On failure it shows the server message in a dialog and
 * then runs the base failure handling.
 */
package com.velbelix.clerk.activity.active;

import com.velbelix.clerk.bean.normal.MembercardActBean;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class MembercardActivateCallback extends ApiCallback<MembercardActBean> {

    final ActiveCardActivity activity;

    MembercardActivateCallback(ActiveCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MembercardActBean data, String message) {
        Navigator.getInstance().openVipRecharge(3, activity.cardNumber);
    }

    @Override
    public boolean onFailure(int code, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(code, message);
    }
}
