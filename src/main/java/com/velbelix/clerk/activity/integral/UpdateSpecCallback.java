/*
 * Result of the bonus update started by UpdateSpecConfirmListener: success shows a dialog whose
 * confirm action, FinishWithPositionListener, reads the activity and bonus through owner to return
 * them and close the screen; failure shows the server message.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class UpdateSpecCallback extends ApiCallback<String> {
    final UpdateSpecConfirmListener owner;

    UpdateSpecCallback(UpdateSpecConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String data, String msg) {
        DialogHelper.showMessageWithCallback("", "修改成功", "确定", false,
                new FinishWithPositionListener(this));
    }

    @Override
    public boolean onError(int msgCode, String msg) {
        DialogHelper.showMessage("", msg, "确定", false);
        return super.onError(msgCode, msg);
    }
}
