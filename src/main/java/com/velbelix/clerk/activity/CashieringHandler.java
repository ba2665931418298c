package com.velbelix.clerk.activity;

import android.os.Handler;
import android.os.Message;

class CashieringHandler extends Handler {
    final CashieringActivity activity;

    CashieringHandler(CashieringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Message 1 calls the scanner only when needScan is set; the flag is cleared
                // either way, so a repeated message does nothing.
                if (activity.needScan) {
                    activity.barcodeScannerView.decodeSingle(activity.barcodeScanCallback);
                }
                activity.needScan = false;
                break;
        }
    }
}
