/*
 * Takes scanner results on the checkout screen and sends the GBK-decoded code to coupon
 * verification, unless a card panel is showing or a member card is already loaded.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.ResultPoint;

import java.util.List;

class CashieringScanCallback implements BarcodeCallback {
    final CashieringActivity activity;

    CashieringScanCallback(CashieringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // While either card panel is visible, the result is ignored without a beep, and needScan
        // is set.
        if (activity.forgetCardLayout.getVisibility() == View.VISIBLE || activity.vipInfoLayout.getVisibility() == View.VISIBLE) {
            activity.needScan = true;
            return;
        }
        activity.memberCardService.playBeepSoundAndVibrate();
        // With a member card already loaded, the scan only beeps and needScan is left unchanged.
        if (activity.memberCard != null) {
            return;
        }
        String c = activity.decodeGbkString(result.toString());
        activity.verifyCoupon(c, activity.couponNumber);
        activity.needScan = true;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
