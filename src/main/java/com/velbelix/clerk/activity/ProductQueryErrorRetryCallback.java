/*
 * Dialog action after a failed keyword search; it posts message 1 to scanHandler at once.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class ProductQueryErrorRetryCallback implements DialogHelper.ActionCallback {
    final ProductQueryCallback host;

    ProductQueryErrorRetryCallback(ProductQueryCallback host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        host.activity.scanHandler.sendEmptyMessage(1);
    }
}
