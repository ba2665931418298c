/*
 * Dismisses DialogHelper's shared message dialog, then reports whether the checkbox is ticked to
 * the boolean callback, if one was given.
 */
package com.velbelix.clerk.view;

import android.view.View;
import android.widget.CheckBox;

final class CheckedCallbackClickListener implements View.OnClickListener {
    final DialogHelper.BooleanCallback callback;
    final CheckBox checkBox;

    CheckedCallbackClickListener(DialogHelper.BooleanCallback callback, CheckBox checkBox) {
        this.callback = callback;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.messageDialog.dismiss();
        if (callback != null) {
            // The checkbox is read when the click happens, not when the listener was built.
            callback.onCheckResult(checkBox.isChecked());
        }
    }
}
