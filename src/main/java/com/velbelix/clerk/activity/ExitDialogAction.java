/*
 * Dialog action that closes the activity held by the BarCodeFindProductBackListener that created
 * it.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class ExitDialogAction implements DialogHelper.ActionCallback {

    final BarCodeFindProductBackListener parent;

    ExitDialogAction(BarCodeFindProductBackListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        parent.activity.finish();
    }
}
