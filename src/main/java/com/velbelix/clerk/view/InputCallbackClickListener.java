/*
 * On click, passes an empty string to the input callback and closes the shared confirm dialog.
 * With a null callback the click does nothing, not even the dismissal.
 */
package com.velbelix.clerk.view;

import android.view.View;

final class InputCallbackClickListener implements View.OnClickListener{
    final DialogHelper.InputCallback callback;

    InputCallbackClickListener(DialogHelper.InputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onConfirm("");
            DialogHelper.confirmDialog.dismiss();
        }
    }
}
