/*
 * Click handler that reports an empty string to the input callback, if one is set, then dismisses
 * DialogHelper's shared confirm dialog.
 */
package com.velbelix.clerk.view;

import android.view.View;

final class ClearInputListener implements View.OnClickListener {
    final DialogHelper.InputCallback callback;

    ClearInputListener(DialogHelper.InputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onConfirm("");
        }
        DialogHelper.confirmDialog.dismiss();
    }
}
