package com.velbelix.clerk.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the quantity field of the edit dialog (dialog_style_3) to a decimal number with at most
 * two decimals, through DialogHelper.filterDecimalInput.
 */
class DecimalInputWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        DialogHelper.filterDecimalInput(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
