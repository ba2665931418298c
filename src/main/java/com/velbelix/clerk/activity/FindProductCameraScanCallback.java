/*
 * Receives each decoded camera barcode on the find-product screen, beeps, normalises the text with
 * formatBarcode and starts a lookup.
 */
package com.velbelix.clerk.activity;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

class FindProductCameraScanCallback implements BarcodeCallback {
    final BarCodeFindProductActivity activity;

    FindProductCameraScanCallback(BarCodeFindProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        activity.beepManager.playBeepSoundAndVibrate();
        String keyword = activity.formatBarcode(result.toString());
        // The keyword is kept so load-more pages repeat the same search.
        activity.currentKeyword = keyword;
        // findMode 1 restarts a paged keyword search from page 1; any other mode looks the code up
        // directly.
        if (1 == activity.findMode) {
            activity.pageIndex=1;
            activity.searchProducts(keyword);
        }else{
            activity.findProductByCode(keyword);
        }
        // pendingScan is set only after the lookup has been started.
        activity.pendingScan = true;
    }
}
