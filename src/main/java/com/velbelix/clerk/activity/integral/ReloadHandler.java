/*
 * Runs on the Handler's looper: message 1 clears scanEnabled and starts one barcode decode on the
 * activity's scanner with barcodeCallback, and every other message code is ignored.
 */
package com.velbelix.clerk.activity.integral;

import android.os.Handler;
import android.os.Message;

class ReloadHandler extends Handler {
    final IntegralExchangeActivity activity;

    ReloadHandler(IntegralExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // Clearing scanEnabled first means RetryDialogListener sends no further message 1
                // until the flag is set again.
                activity.scanEnabled = false;
                activity.scannerView.decodeSingle(activity.barcodeCallback);
            }
            break;
            default:
                break;
        }
    }
}
