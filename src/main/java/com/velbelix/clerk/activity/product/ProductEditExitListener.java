/*
 * Closes the edit screen at once, with no prompt, after resetting the shared AppEnter.pendingCount
 * to 0.
 */
package com.velbelix.clerk.activity.product;

import android.view.View;

import com.velbelix.clerk.base.AppEnter;

class ProductEditExitListener implements android.view.View.OnClickListener {
    private final ProductEditActivity activity;
    ProductEditExitListener(ProductEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        AppEnter.pendingCount = 0;
        activity.finish();
    }
}
