/*
 * Handles the logout reply. The session is cleared both when the request succeeds and when it
 * fails, so the user ends up logged out locally either way.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.base.AppEnter;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class RestartAppCallback extends ApiCallback<String> {
    final LogoutConfirmDialogListener owner;

    RestartAppCallback(LogoutConfirmDialogListener aListener) {
        owner = aListener;
    }

    @Override
    public void onSuccess(String data, String msg) {
        AppEnter.clearSession();
    }

    @Override
    public boolean onFailure(int errorCode, String friendlyMessage) {
        DialogHelper.showMessage("", friendlyMessage, "确定", false);
        // On failure the dialog is requested first. The session is then cleared before the base
        // failure handling runs.
        AppEnter.clearSession();
        return super.onFailure(errorCode, friendlyMessage);
    }
}
