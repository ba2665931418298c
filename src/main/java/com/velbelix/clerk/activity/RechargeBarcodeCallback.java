/*
 * Barcode result handler for the recharge screen: it beeps, converts the text with decodeGb2312,
 * puts the result in the card-number field and looks the card up.
 */
package com.velbelix.clerk.activity;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

class RechargeBarcodeCallback implements BarcodeCallback {
    final VipRechargeActivity activity;

    RechargeBarcodeCallback(VipRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        activity.scanHelper.playBeepSoundAndVibrate();
        String resultString = activity.decodeGb2312(result.toString());
        activity.cardNoEdit.setText(resultString);
        activity.queryCard(resultString);
        // Set after the lookup starts; RechargeRefreshHandler clears it when it restarts decoding.
        activity.scanPending = true;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
