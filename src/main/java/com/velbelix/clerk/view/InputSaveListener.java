/*
 * Copies the text of DialogHelper's shared edit field into DialogHelper.cachedText and hands it to
 * the callback. With no callback nothing is copied, but the confirm dialog is dismissed either
 * way.
 */
package com.velbelix.clerk.view;

import android.view.View;

final class InputSaveListener implements View.OnClickListener {
    final DialogHelper.InputCallback callback;

    InputSaveListener(DialogHelper.InputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            DialogHelper.cachedText = DialogHelper.dialogEditText.getText().toString();
            callback.onConfirm(DialogHelper.cachedText);
        }
        DialogHelper.confirmDialog.dismiss();
    }
}
