/*
 * Dialog action after a code lookup found no products; it posts message 1 to scanHandler straight
 * away.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class ProductCodeNoResultRetryCallback implements DialogHelper.ActionCallback {
    final ProductCodeQueryCallback host;

    ProductCodeNoResultRetryCallback(ProductCodeQueryCallback host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        host.activity.scanHandler.sendEmptyMessage(1);
    }
}
