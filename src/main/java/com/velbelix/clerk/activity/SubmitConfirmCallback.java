/*
 * Dialog action that sends the final submission confirmation; SubmitConfirmRequestCallback then
 * opens the main screen or shows the error.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class SubmitConfirmCallback implements DialogHelper.ActionCallback {
    final SubmitInformationActivity activity;
    SubmitConfirmCallback(SubmitInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ApiClient.confirmSubmit(new SubmitConfirmRequestCallback(this));
    }
}
