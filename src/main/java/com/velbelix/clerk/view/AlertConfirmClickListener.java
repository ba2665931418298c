/*
 * Confirm handler for DialogHelper's shared static alert dialog: it dismisses the dialog first,
 * then runs the action callback if one was given.
 */
package com.velbelix.clerk.view;

import android.view.View;

final class AlertConfirmClickListener implements View.OnClickListener {
    final DialogHelper.ActionCallback callback;

    AlertConfirmClickListener(DialogHelper.ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.alertDialog.dismiss();
        if (callback != null) {
            callback.onAction();
        }
    }
}
