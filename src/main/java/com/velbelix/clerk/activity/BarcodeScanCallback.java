/*
 * Receives single-shot decode results for ChooseGoodsActivity's barcode scanner.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

class BarcodeScanCallback implements BarcodeCallback {
    final ChooseGoodsActivity activity;
    BarcodeScanCallback(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Results are ignored while the search result layout is visible; otherwise the scanner
        // beeps and vibrates, and the decoded text is used to query a product.
        if (activity.searchResultLayout.getVisibility() != View.VISIBLE) {
            activity.scanHelper.playBeepSoundAndVibrate();
            activity.queryProductByCode(activity.decodeText(result.toString()));
        }
        // Set on every result; ChooseGoodsHandler clears it when it starts the next single decode.
        activity.scanEnabled = true;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }
}
