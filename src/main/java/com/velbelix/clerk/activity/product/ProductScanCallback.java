/*
 * Receives scanner results: while the bar-code field is empty it beeps, updates the scan state,
 * writes the formatted code into the field and refreshes the form fields.
 */
package com.velbelix.clerk.activity.product;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

class ProductScanCallback implements BarcodeCallback {
    final ProductEditActivity activity;

    ProductScanCallback(ProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        if (!activity.hasCode) {
            activity.scanView.playBeepSoundAndVibrate();
            activity.updateScanState(1);
            activity.barCodeEdit.setText(activity.formatCode(result.toString()));
            activity.updateFields();
        }
        // Set on every result, including ignored ones, so that a later emptying of the field posts
        // a delayed rescan.
        activity.scanPending = true;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> list) {
    }
}
