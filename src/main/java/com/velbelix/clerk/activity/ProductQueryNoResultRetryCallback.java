/*
 * Dialog action after a keyword search returned a null list; it posts message 1 to scanHandler at
 * once.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class ProductQueryNoResultRetryCallback implements DialogHelper.ActionCallback {
    final ProductQueryCallback host;

    ProductQueryNoResultRetryCallback(ProductQueryCallback host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        host.activity.scanHandler.sendEmptyMessage(1);
    }
}
