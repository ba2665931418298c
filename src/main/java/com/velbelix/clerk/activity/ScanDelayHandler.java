/*
 * Main-thread handler that starts one more single barcode decode on message code 1, with no
 * pending-flag check; ScanResultCallback posts that code after each result.
 */
package com.velbelix.clerk.activity;

import android.os.Handler;
import android.os.Message;

class ScanDelayHandler extends Handler {
    final ScanProductActivity activity;

    ScanDelayHandler(ScanProductActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.barcodeView.decodeSingle(activity.barcodeCallback);
                break;
            default:
                break;
        }
    }
}
