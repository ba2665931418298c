/*
 * Barcode result handler for the product scan screen: it beeps, converts the text with
 * decodeGb2312 and toasts the result.
 */
package com.velbelix.clerk.activity;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

class ScanResultCallback implements BarcodeCallback {
    final ScanProductActivity activity;

    ScanResultCallback(ScanProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        activity.scanHelper.playBeepSoundAndVibrate();
        String resultString = activity.decodeGb2312(result.toString());
        // The decoded text is only shown. Each decode covers one code, so code 1 is sent 2000 ms
        // later to let ScanDelayHandler start the next decode.
        activity.showToast(String.format("扫描结果:%s", resultString));
        // resume scanning after a short delay
        activity.handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
