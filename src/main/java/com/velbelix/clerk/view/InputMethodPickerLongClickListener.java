/*
 * On a long press of the custom edit text, opens the system picker for choosing an input method.
 * Returning false leaves the long click unconsumed, so the view's own long-press handling can
 * still follow.
 */
package com.velbelix.clerk.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputMethodPickerLongClickListener implements View.OnLongClickListener{
    final InputMedthEditText inputText;

    InputMethodPickerLongClickListener(InputMedthEditText inputText) {
        this.inputText = inputText;
    }

    @Override
    public boolean onLongClick(View view) {
        InputMethodManager imm = (InputMethodManager)inputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showInputMethodPicker();
        return false;
    }
}
