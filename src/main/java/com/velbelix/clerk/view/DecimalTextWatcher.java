/*
 * Cleans up the PayDialog's cashInput after every change. A leading "." becomes "0.", and the text
 * is cut to at most one digit after the decimal point.
 */
package com.velbelix.clerk.view;

import android.text.Editable;
import android.text.TextWatcher;

class DecimalTextWatcher implements TextWatcher {
    private final PayDialog dialog;

    DecimalTextWatcher(PayDialog payDialog) {
        dialog = payDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (dialog.cashInput.getText().toString().startsWith(".")) {
            // setText runs this watcher again, and that second pass finds "0." valid and changes
            // nothing. The cursor is then moved to the end because setText resets the selection.
            dialog.cashInput.setText("0.");
            dialog.cashInput.setSelection(dialog.cashInput.getText().toString().length());
        }
        // For "12.34" the point is at index 2 and the length is 5, so 5 - 2 = 3 > 2 and the text
        // becomes substring(0, 4) = "12.3". "12.3" gives 2 and is left alone.
        if (dialog.cashInput.getText().toString().indexOf(".") != -1 && dialog.cashInput.getText().toString().length() - dialog.cashInput.getText().toString().indexOf(".") > 2) {
            dialog.cashInput.setText(dialog.cashInput.getText().toString().substring(0, dialog.cashInput.getText().toString().indexOf(".") + 2));
            dialog.cashInput.setSelection(dialog.cashInput.getText().toString().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
