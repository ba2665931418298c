/*
 * Last step of the direct recharge chain. On success it opens the offline pay screen with the
 * returned pay data, rechargeType, cardId and the displayed name, then finishes the activity. On
 * failure it shows the message.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class RechargePayCodeCallback extends ApiCallback<String> {
    final RechargeResultCallback parent;

    RechargePayCodeCallback(RechargeResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String response, String msg) {
        // The name is read from nameText, which CardDetailCallback filled, rather than from a
        // lookup bean.
        Navigator.getInstance().openOffLinePay(response, parent.parent.activity.rechargeType, parent.parent.activity.cardId, parent.parent.activity.nameText.getText().toString());
        parent.parent.activity.finish();
    }

    @Override
    public boolean onFailure(int errorCode, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(errorCode, message);
    }
}
