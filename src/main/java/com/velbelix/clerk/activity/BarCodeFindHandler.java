/*
 * Main-thread handler that restarts one single barcode decode on message code 1, but only while
 * the activity's pendingScan flag is set.
 */
package com.velbelix.clerk.activity;

import android.os.Handler;
import android.os.Message;

class BarCodeFindHandler extends Handler {
    final BarCodeFindProductActivity activity;

    BarCodeFindHandler(BarCodeFindProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.pendingScan) {
                    activity.barcodeView.decodeSingle(activity.barcodeCallback);
                }
                // The flag is cleared even when no decode started, so repeated code-1 messages
                // start at most one decode until pendingScan is set again.
                activity.pendingScan = false;
                break;
            default:
                break;
        }
    }
}
