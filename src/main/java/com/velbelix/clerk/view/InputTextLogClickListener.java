/*
 * Dismisses DialogHelper's shared pay dialog and passes the field's text to the callback, which
 * must not be null. Only after the callback returns does it write an error-level log entry.
 */
package com.velbelix.clerk.view;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

final class InputTextLogClickListener implements View.OnClickListener{
    final DialogHelper.InputCallback callback;
    final EditText input;

    InputTextLogClickListener(DialogHelper.InputCallback callback, EditText input) {
        this.callback = callback;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.payDialog.dismiss();
        callback.onConfirm(input.getText().toString());
        Log.e("showPayDialog","在这个地方点击的====1000");
    }
}
