/*
 * Handles the reply to saving a goods points setting. A non-null body shows a success message
 * whose button runs SetIntegralGoodsSuccessCallback, and a null body shows nothing. A failure
 * shows the server message and then returns what the base handling returns.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 保存回调
 */
class SetIntegralGoodsSaveCallback extends ApiCallback<String> {

    final SetIntegralGoodsActivity activity;

    SetIntegralGoodsSaveCallback(SetIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, String rawResponse) {
        if(s != null) {
            // 保存成功,提示用户
            DialogHelper.showMessageWithCallback("", "设置成功",
                    "确定", false, new SetIntegralGoodsSuccessCallback(this));
        }
    }

    @Override
    public boolean onFailure(int status, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(status, message);
    }
}
