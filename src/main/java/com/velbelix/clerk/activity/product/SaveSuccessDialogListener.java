/*
 * Button action for the save-success dialog. It hands the stored productId back to the activity's
 * onSaveFinished.
 */
package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.view.DialogHelper;

class SaveSuccessDialogListener implements DialogHelper.ActionCallback {
    private final SaveProductCallback outer;

    SaveSuccessDialogListener(SaveProductCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAction() {
        outer.activity.onSaveFinished(outer.productId);
    }
}
