/*
 * Receives decoded barcodes from the scanner view and starts a card query only while the number
 * field is empty. A scan therefore never overwrites typed or already queried input.
 */
package com.velbelix.clerk.activity.active;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

class CardScanCallback implements BarcodeCallback {

    final ActiveCardActivity activity;

    CardScanCallback(ActiveCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        if (activity.cardNumberEdit.getText().toString().equals("")) {
            activity.beepManager.playBeepSoundAndVibrate();
            activity.cardNumber = activity.extractCardNumber(result.toString());
            activity.cardNumberEdit.setText(result.toString());
            activity.queryCard();
        }
        // Set even when the result is ignored. ActiveCardHandler clears it on message 1 before
        // arming the next single decode.
        activity.barcodeDecoded = true;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }
}
