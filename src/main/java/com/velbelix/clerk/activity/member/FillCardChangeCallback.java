/*
 * Callback for the card-change request sent by FillCardSubmitListener. On success it shows a
 * dialog whose button returns the card data to the caller. On failure it shows the error, then
 * defers to ApiCallback.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class FillCardChangeCallback extends ApiCallback<String> {

    final FillCardSubmitListener owner;

    FillCardChangeCallback(FillCardSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String data, String respCode) {
        DialogHelper.showMessageButton("", "换卡成功", "确定", new FillCardChangeConfirmListener(this));
    }

    @Override
    public boolean onFailure(int code, String errMsg) {
        DialogHelper.showMessage("", errMsg, "确定", false);
        return super.onFailure(code, errMsg);
    }
}
