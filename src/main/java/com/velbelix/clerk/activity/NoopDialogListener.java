/*
 * Dialog action that does nothing when chosen, for buttons that need no follow-up.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class NoopDialogListener implements DialogHelper.ActionCallback {
    final BarCodeFindProductBackListener listener;
    NoopDialogListener(BarCodeFindProductBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction() {

    }
}
