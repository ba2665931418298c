/*
 * Starts a product lookup when the enter or done key is used in the upload screen's barcode box,
 * and does nothing for empty text. The whole code is selected first, so the next entry replaces
 * it.
 */
package com.velbelix.clerk.activity.integral;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velbelix.clerk.util.StringUtils;

/**
 * 编辑输入完成事件
 */
class UploadIntegralGoodsEditorActionListener implements TextView.OnEditorActionListener {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsEditorActionListener(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            if (StringUtils.isNotEmpty(activity.barcodeInput.getText().toString())) {
                activity.barcodeInput.setSelectAllOnFocus(true);
                activity.barcodeInput.selectAll();
                activity.loadProduct(activity.barcodeInput.getText().toString());
            }
        }
        // Returning false lets the default editor handling run as well.
        return false;
    }
}
