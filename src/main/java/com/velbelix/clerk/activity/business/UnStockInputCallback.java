/*
 * Dialog callback that forwards the two entered strings, the first as the number and the second as
 * the cost, together with the barcode captured when the dialog was opened.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.view.DialogHelper;

class UnStockInputCallback implements DialogHelper.StringPairCallback {
    private final UnStockGoodsActivity activity;
    private final String barcode;

    UnStockInputCallback(UnStockGoodsActivity activity, String barcode) {
        this.activity = activity;
        this.barcode = barcode;
    }

    @Override
    public void onSubmit(String s1, String s2) {
        activity.submitStockIn(barcode, s1, s2);
    }
}
