/*
 * On the cancel button, dismisses the shared message dialog, then invokes the action callback
 * unless it is null.
 */
package com.velbelix.clerk.view;

import android.view.View;

final class TwoButtonCancelClickListener implements View.OnClickListener {
    final DialogHelper.ActionCallback callback;

    TwoButtonCancelClickListener(DialogHelper.ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.messageDialog.dismiss();
        if (callback != null) {
            callback.onAction();
        }
    }
}
