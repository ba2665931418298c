/*
 * Closes DialogHelper's shared message dialog first and then runs the optional confirm action, so
 * the dialog is already closed when the action runs.
 */
package com.velbelix.clerk.view;

import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
    final DialogHelper.ActionCallback confirmCallback;

    DismissOnClickListener(DialogHelper.ActionCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.messageDialog.dismiss();
        if (confirmCallback != null) {
            confirmCallback.onAction();
        }
    }
}
