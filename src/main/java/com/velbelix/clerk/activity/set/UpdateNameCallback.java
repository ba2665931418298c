/*
 * Handles the reply to a name update. It gives feedback only on errors: a message for a null
 * reply, a toast on failure.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;

class UpdateNameCallback extends ApiCallback<String> {
    final UpdateNameActivity activity;

    UpdateNameCallback(UpdateNameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String msg) {
        // A non-null reply is ignored, and so is a null reply without a message.
        if (data == null) {
            if (StringUtils.isNotEmpty(msg)) {
                activity.showError(msg);
            }
        }
    }

    @Override
    public boolean onFailure(int errorCode, String friendlyMessage) {
        // A failure shows a toast, then the base class result is returned.
        activity.showToast(friendlyMessage);
        return super.onFailure(errorCode, friendlyMessage);
    }
}
