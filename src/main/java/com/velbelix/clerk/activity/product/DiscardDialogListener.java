/*
 * Confirm action for the discard dialog. It logs a fixed line and finishes the edit activity, so
 * field values that were not saved are dropped without any server call.
 */
package com.velbelix.clerk.activity.product;

import android.util.Log;

import com.velbelix.clerk.view.DialogHelper;

class DiscardDialogListener implements DialogHelper.ActionCallback {
    private final ProductEditActivity activity;
    private final DiscardClickListener outer;

    DiscardDialogListener(ProductEditActivity activity, DiscardClickListener outer) {
        this.activity = activity;
        this.outer = outer;
    }

    @Override
    public void onAction() {
        Log.e("aaaaaa", "爱就是的科技爱好");
        activity.finish();

    }
}
