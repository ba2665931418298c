/*
 * Confirm action for the exit dialog. It logs a fixed line and finishes the edit activity without
 * saving or calling the server.
 */
package com.velbelix.clerk.activity.product;

import android.util.Log;

import com.velbelix.clerk.view.DialogHelper;

class ExitDialogListener implements DialogHelper.ActionCallback {
    private final ProductEditActivity activity;
    private final ExitClickListener outer;

    ExitDialogListener(ProductEditActivity activity, ExitClickListener outer) {
        this.activity = activity;
        this.outer = outer;
    }

    @Override
    public void onAction() {
        Log.e("aaaaaa", "爱就是的科技爱好");
        activity.finish();
    }
}
