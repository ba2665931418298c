/*
 * Restarts barcode scanning on the card activation screen when message code 1 arrives. It clears
 * the decoded flag and arms the scanner for one more single decode with the shared scan callback.
 */
package com.velbelix.clerk.activity.active;

import android.os.Handler;
import android.os.Message;

class ActiveCardHandler extends Handler {

    final ActiveCardActivity activity;

    ActiveCardHandler(ActiveCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // restart scanning
            case 1:
                activity.barcodeDecoded = false;
                activity.barcodeView.decodeSingle(activity.scanCallback);
                break;
        }
    }
}
