/*
 * Restarts camera scanning on request: message 1 clears scanMode and asks the barcode view for one
 * more decode into the activity's barcodeCallback. Other message codes are ignored.
 */
package com.velbelix.clerk.activity.integral;

import android.os.Handler;
import android.os.Message;

/**
 * 主线程数据接收
 */
class UploadIntegralGoodsHandler extends Handler {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsHandler(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 1://扫描重连
                activity.scanMode = false;
                activity.barcodeView.decodeSingle(activity.barcodeCallback);
                break;
        }
    }
}
