/*
 * Barcode callback for the card-fill screen. A result is used only while sent is false, meaning
 * the new-card field is empty. It then beeps, puts the text in the field and starts the card
 * lookup.
 */
package com.velbelix.clerk.activity.member;

import java.util.List;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

class FillCardScanCallback implements BarcodeCallback {

    final FillCardActivity activity;

    FillCardScanCallback(FillCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        if (!activity.sent) {
            activity.scanTracker.playBeepSoundAndVibrate();
            // Setting the text fires FillCardTextWatcher, which sets sent, so further results are
            // ignored until the field is cleared.
            activity.newCardNumberEdit.setText(result.toString());
            FillCardActivity.requestFillOf(activity, result.toString());
        }
        // scanning is set even for ignored results; FillCardTextWatcher needs it to schedule a
        // restart through FillCardHandler.
        activity.scanning = true;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        // do nothing
    }
}
