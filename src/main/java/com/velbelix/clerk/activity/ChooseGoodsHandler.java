/*
 * Handler that re-arms the barcode scanner of ChooseGoodsActivity.
 */
package com.velbelix.clerk.activity;

import android.os.Handler;
import android.os.Message;

class ChooseGoodsHandler extends Handler {
    final ChooseGoodsActivity activity;
    ChooseGoodsHandler(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Message 1 clears scanEnabled and asks for one more decode. BarcodeScanCallback
                // sets the flag again when that decode returns. Other message codes are ignored.
                activity.scanEnabled = false;
                activity.barcodeScanner.decodeSingle(activity.barcodeCallback);
                break;
        }
    }
}
