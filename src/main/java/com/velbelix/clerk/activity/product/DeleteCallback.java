/*
 * Handles the reply to the delete-goods request. On success it shows a toast and returns to the
 * main screen through the navigator. On failure it shows the server's message in a dialog, then
 * passes the failure on to the base callback and returns its result.
 */
package com.velbelix.clerk.activity.product;

import android.util.Log;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class DeleteCallback extends ApiCallback<String> {
    private final ProductEditActivity activity;
    private final DeleteConfirmListener outer;

    DeleteCallback(ProductEditActivity activity, DeleteConfirmListener outer) {
        this.activity = activity;
        this.outer = outer;
    }

    @Override
    public void onSuccess(String data, String message) {
        Log.e("aaaa", "ashajkhfjakhfkjashfkj");
        activity.showToast("删除成功");
        Navigator.getInstance().returnToMain();
    }

    @Override
    public boolean onFailure(int code, String info) {
        DialogHelper.showMessage("",info,"确定",false);
        return super.onFailure(code, info);
    }
}
