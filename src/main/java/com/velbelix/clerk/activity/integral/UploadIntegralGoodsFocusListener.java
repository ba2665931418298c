/*
 * Loads the product for the typed barcode when the barcode box loses focus. This happens only
 * while canEdit is true and uploading is true, which the barcode text watcher sets on each change.
 * Every focus change is logged with these three values.
 */
package com.velbelix.clerk.activity.integral;

import android.util.Log;
import android.view.View;

/**
 * 焦点改变监听器
 */
class UploadIntegralGoodsFocusListener implements View.OnFocusChangeListener {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsFocusListener(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.e("运行", "焦点改变" + (!activity.barcodeInput.hasFocus()) + "---" +
                activity.canEdit + "---" + activity.uploading);
        if (!activity.barcodeInput.hasFocus() && activity.canEdit && activity.uploading) {
            activity.loadProduct(activity.barcodeInput.getText().toString());
        }
    }
}
