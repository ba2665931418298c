/*
 * Handles the bonus update result for IntegralGoodsEditActivity: success shows a dialog whose
 * confirm action, FinishWithBonusListener, returns the list position and this bonus to the caller
 * and closes the screen; failure shows the server message.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class UpdateBonusCallback extends ApiCallback<String> {
    final IntegralGoodsEditActivity activity;
    /**
     * Read only by FinishWithBonusListener, which passes it back in the result intent.
     */
    final int bonus;


    UpdateBonusCallback(IntegralGoodsEditActivity activity, int bonus) {
        this.activity = activity;
        this.bonus = bonus;
    }

    @Override
    public void onSuccess(String data, String msg) {
        DialogHelper.showMessageWithCallback("", "修改成功", "确定", false, new FinishWithBonusListener(this));
    }

    @Override
    public boolean onError(int msgCode, String msg) {
        DialogHelper.showMessage("", msg, "确定", false);
        return super.onError(msgCode, msg);
    }
}
