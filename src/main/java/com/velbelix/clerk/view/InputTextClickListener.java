/*
 * Closes DialogHelper's shared pay dialog, then passes the field's current text to the callback.
 * The callback is called without a null check, so it must be set.
 */
package com.velbelix.clerk.view;

import android.view.View;
import android.widget.EditText;

final class InputTextClickListener implements View.OnClickListener{
    final DialogHelper.InputCallback callback;
    final EditText input;

    InputTextClickListener(DialogHelper.InputCallback callback, EditText input) {
        this.callback = callback;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.payDialog.dismiss();
        callback.onConfirm(input.getText().toString());
    }
}
