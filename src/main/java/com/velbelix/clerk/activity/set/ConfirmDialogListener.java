/*
 * Closes the training confirmation screen once the success message is acknowledged, reaching the
 * activity through the request callback and its password listener.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.view.DialogHelper;

class ConfirmDialogListener implements DialogHelper.ActionCallback {

    final ConfirmRequestCallback parent;

    ConfirmDialogListener(ConfirmRequestCallback parent){
        this.parent = parent;
    }


    @Override
    public void onAction() {
        parent.parent.activity.finish();
    }
}
