/*
 * Handles the reply to a removal request made from a SpecConfirmListener. On success it shows a
 * "removed" notice with a SetIntegralGoodsResultCallback attached. On failure it shows the
 * server's message, then returns the base ApiCallback result.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class RemoveResultCallback extends ApiCallback<String>
{
    final SpecConfirmListener outer;

    RemoveResultCallback(SpecConfirmListener outer){
        this.outer = outer;
    }

    @Override
    public void onSuccess(String data, String msg)
    {
        DialogHelper.showMessageWithCallback("", "移除成功", "确定", false,new SetIntegralGoodsResultCallback(this));
    }

    @Override
    public boolean onError(int errcode, String msg)
    {

        DialogHelper.showMessage("", msg, "确定", false);


        return super.onError(errcode, msg);
    }
}
