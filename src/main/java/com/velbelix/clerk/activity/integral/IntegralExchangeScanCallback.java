/*
 * Takes a decoded member card from the camera scanner. It beeps and vibrates, passes the text
 * through decodeChineseText, loads the member by the result, and then sets scanEnabled true again.
 */
package com.velbelix.clerk.activity.integral;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.ResultPoint;

import java.util.List;

/**
 * 扫描回调
 */
class IntegralExchangeScanCallback implements BarcodeCallback {

    final IntegralExchangeActivity activity;

    IntegralExchangeScanCallback(IntegralExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        activity.scanHelper.playBeepSoundAndVibrate();
        activity.loadMember(activity.decodeChineseText(result.toString()), true);
        activity.scanEnabled = true;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> list) {

    }
}
