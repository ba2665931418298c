package com.velbelix.clerk.activity.product;

import android.os.Handler;
import android.os.Message;

/**
 * Receives message 1, which ProductCodeWatcher posts with a one-second delay after the code field
 * is emptied while a scan is pending.
 */
class ProductEditHandler extends Handler {
    final ProductEditActivity activity;

    ProductEditHandler(ProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Clears the pending flag before asking the scanner for one more code, so a second
            // emptying of the field does not post another message.
            case 1:
                activity.scanPending = false;
                activity.barcodeView.decodeSingle(activity.barcodeCallback);
                break;
        }
    }
}
