/*
 * On a camera scan, opens the inventory search with mode argument 1 and the raw barcode text, then
 * closes the find-product activity. The text is passed as read, with no formatBarcode call and no
 * beep.
 */
package com.velbelix.clerk.activity;

import com.google.zxing.ResultPoint;
import com.velbelix.clerk.image.Navigator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

class FindProductScanNavigateCallback implements BarcodeCallback {
    final BarCodeFindProductActivity activity;

    FindProductScanNavigateCallback(BarCodeFindProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        String keyword = result.toString();
        Navigator.getInstance().openInventorySearch(1, keyword);
        activity.finish();
    }
}
