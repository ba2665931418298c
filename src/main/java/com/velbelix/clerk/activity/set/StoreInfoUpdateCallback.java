/*
 * Handles the reply to a store information update. No success case is handled here; only a null
 * reply with a message produces feedback.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;

class StoreInfoUpdateCallback extends ApiCallback<String> {
    final StoreInformationActivity activity;

    StoreInfoUpdateCallback(StoreInformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String msg) {
        // A non-null reply does nothing, and a null reply with an empty message is also ignored.
        if (data == null) {
            if (StringUtils.isNotEmpty(msg)) {
                activity.showError(msg);
            }
        }
    }

    @Override
    public boolean onFailure(int errorCode, String friendlyMessage) {
        // Failure shows a confirm dialog with the message, then returns the base class result.
        DialogHelper.showMessage("", friendlyMessage, "确定", false);
        return super.onFailure(errorCode, friendlyMessage);
    }
}
