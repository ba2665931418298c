/*
 * Passes the current text of the given EditText to the input callback, when there is one, and then
 * dismisses DialogHelper's shared confirm dialog; the dismiss happens even with no callback.
 */
package com.velbelix.clerk.view;

import android.view.View;
import android.widget.EditText;

final class InputConfirmListener implements View.OnClickListener {
    final DialogHelper.InputCallback callback;
    final EditText inputField;

    InputConfirmListener(DialogHelper.InputCallback callback, EditText inputField) {
        this.callback = callback;
        this.inputField = inputField;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onConfirm(inputField.getText().toString());
        }
        DialogHelper.confirmDialog.dismiss();
    }
}
