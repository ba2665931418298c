/*
 * Watches the upload screen's barcode box. Each change sets uploading true, which the focus
 * listener needs before it loads a product. When the box becomes empty while scanMode is true,
 * message 1 is posted to the handler one second later to restart scanning.
 */
package com.velbelix.clerk.activity.integral;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/**
 * 条码号改变监听器
 */
class UploadIntegralGoodsTextWatcher implements TextWatcher {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsTextWatcher(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("运行", "内容改变");
        if (activity.barcodeInput.getText().toString().length() == 0 && activity.scanMode) {
            activity.handler.sendEmptyMessageDelayed(1, 1000);
        }
        activity.uploading = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
