/*
 * Confirm action of the logout dialog. It sends the logout request and leaves the reply to
 * RestartAppCallback.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class LogoutConfirmDialogListener implements DialogHelper.ActionCallback {
    final SetActivity owner;

    LogoutConfirmDialogListener(SetActivity aActivity) {
        owner = aActivity;
    }

    @Override
    public void onAction() {
        // The session is cleared inside the callback, once the server has answered.
        ApiClient.logout(new RestartAppCallback(this));
    }
}
