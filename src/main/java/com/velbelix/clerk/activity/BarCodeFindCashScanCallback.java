/*
 * Receives scanner results for the cash lookup screen, accepts at most one every four seconds, and
 * passes the parsed code to the member lookup.
 */
package com.velbelix.clerk.activity;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.ResultPoint;

import java.util.List;

/**
 * 扫码返回的处理方法
 */
class BarCodeFindCashScanCallback implements BarcodeCallback {
    final BarCodeFindCashActivity activity;

    BarCodeFindCashScanCallback(BarCodeFindCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // The beep runs before the time check, so it sounds for every result, including results
        // dropped below.
        activity.scanner.playBeepSoundAndVibrate();
        long t = System.currentTimeMillis();
        // A result within 4000 ms of the last accepted one is dropped and lastScanTime is not
        // updated. For example, with the last accept at 10000, a result at 13500 is ignored, while
        // one at 14000 is accepted.
        if(t - activity.lastScanTime < 4 * 1000){
            return;
        }
        activity.lastScanTime = t;
        String c=activity.parseScanResult(result.toString());
        activity.getMemberIdByBarCode(c);
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
