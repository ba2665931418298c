/*
 * Store creation reply: success opens the information submission screen with arguments true and 4
 * and finishes the creation screen; failure shows the server message in a dialog.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class StoreCreateCallback extends ApiCallback<String> {
    final StoreCreateActivity activity;

    StoreCreateCallback(StoreCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String bean, String msg) {
        Navigator.getInstance().openSubmitInformation(true, 4);
        activity.finish();
    }

    @Override
    public boolean onFailure(int errorCode, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(errorCode, message);
    }
}
