/*
 * When the dialog is shown, asks the input method manager of DialogHelper's activity to show the
 * soft keyboard for the shared edit field. SHOW_IMPLICIT marks the request as not explicitly made
 * by the user.
 */
package com.velbelix.clerk.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) DialogHelper.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(DialogHelper.dialogEditText, InputMethodManager.SHOW_IMPLICIT);
    }
}
