/*
 * Dialog action callback that simply finishes the find-product activity once the dialog reports
 * its action.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class FindProductDialogFinishCallback implements DialogHelper.ActionCallback {
    final BarCodeFindProductActivity activity;

    FindProductDialogFinishCallback(BarCodeFindProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
