package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class ConfirmDialogListener2 implements DialogHelper.ActionCallback {
    final SetActivity owner;

    ConfirmDialogListener2(SetActivity aActivity) {
        owner = aActivity;
    }

    @Override
    public void onAction() {
        // Confirming logs out. The callback clears the session whether the call succeeds or fails.
        ApiClient.logout(new RestartAppCallback(this));
    }
}
