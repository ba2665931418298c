/*
 * Button action for the "saved successfully" dialog raised from onFailure. It passes the
 * callback's productId to the activity's onSaveFinished.
 */
package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.view.DialogHelper;

class SaveFailedDialogListener implements DialogHelper.ActionCallback {
    private final SaveProductCallback outer;

    SaveFailedDialogListener(SaveProductCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAction() {
        outer.activity.onSaveFinished(outer.productId);
    }
}
