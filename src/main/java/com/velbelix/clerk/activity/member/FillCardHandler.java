/*
 * Handler that restarts a single barcode decode on message 1. FillCardTextWatcher posts that
 * message when the new-card field is emptied.
 */
package com.velbelix.clerk.activity.member;

import android.os.Handler;
import android.os.Message;

class FillCardHandler extends Handler {

    final FillCardActivity activity;

    FillCardHandler(FillCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Clearing scanning first means no further restart is queued until the next scan
                // result sets it again.
                activity.scanning = false;
                activity.barcodeView.decodeSingle(activity.barcodeCallback);
                break;
        }
    }
}
