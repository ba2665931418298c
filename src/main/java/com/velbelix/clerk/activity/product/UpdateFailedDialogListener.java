/*
 * Button action for the "saved successfully" dialog raised from the update's onFailure. It passes
 * productId to the activity's onSaveFinished.
 */
package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.view.DialogHelper;

class UpdateFailedDialogListener implements DialogHelper.ActionCallback {
    private final UpdateProductCallback outer;

    UpdateFailedDialogListener(UpdateProductCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAction() {
        outer.activity.onSaveFinished(outer.productId);
    }
}
