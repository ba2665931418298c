/*
 * On a camera scan, opens the commodity warehousing search with mode argument 1 and the raw
 * barcode text, then closes the find-product activity. The text is passed unformatted and no beep
 * is played.
 */
package com.velbelix.clerk.activity;

import com.google.zxing.ResultPoint;
import com.velbelix.clerk.image.Navigator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

class FindProductScanSearchCallback implements BarcodeCallback {
    final BarCodeFindProductActivity activity;

    FindProductScanSearchCallback(BarCodeFindProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        String keyword = result.toString();
        Navigator.getInstance().openCommodityWarehousingSearch(1, keyword);
        activity.finish();
    }
}
