/*
 * Takes a decoded product barcode from the camera. Only when the barcode box is empty does it
 * beep, put the charset-converted code in the box and look the product up. scanMode is set true in
 * every case, which later lets scanning restart.
 */
package com.velbelix.clerk.activity.integral;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.ResultPoint;

import java.util.List;

/**
 * 扫描回调
 */
class UploadIntegralGoodsScanCallback implements BarcodeCallback {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsScanCallback(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        if (activity.barcodeInput.getText().toString().equals("")) {
            activity.photoHelper.playBeepSoundAndVibrate();
            activity.barcodeInput.setText(activity.convertCharset(result.toString()));
            activity.loadProduct(activity.convertCharset(result.toString()));
        }
        activity.scanMode = true;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> list) {

    }
}
