/*
 * Dialog action callback for the barcode product-search activity; its onAction body is empty, so
 * confirming changes no activity state.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class BarCodeFindEmptyDialogCallback implements DialogHelper.ActionCallback {
    final BarCodeFindProductActivity activity;

    BarCodeFindEmptyDialogCallback(BarCodeFindProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {

    }
}
