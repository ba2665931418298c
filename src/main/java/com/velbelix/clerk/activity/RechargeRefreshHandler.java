/*
 * Main-thread handler that, on message code 1, clears scanPending and starts one more single
 * decode on the card editor with the activity's barcode callback.
 */
package com.velbelix.clerk.activity;

import android.os.Handler;
import android.os.Message;

class RechargeRefreshHandler extends Handler {
    final VipRechargeActivity activity;

    RechargeRefreshHandler(VipRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.scanPending = false;
                activity.cardEditor.decodeSingle(activity.barcodeCallback);
                break;
            default:
                break;
        }
    }
}
