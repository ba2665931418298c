/*
 * Button action on the submit-success message; it opens the main screen with the check flag true
 * and finishes the information activity.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class SubmitSuccessDialogCallback implements DialogHelper.ActionCallback {
    final SubmitResultCallback parent;

    SubmitSuccessDialogCallback(SubmitResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        Navigator.getInstance().openMainWithCheck(true);
        parent.activity.finish();
    }
}
