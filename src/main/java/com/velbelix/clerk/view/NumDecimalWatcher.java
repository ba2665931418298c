package com.velbelix.clerk.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the number field of the number and cost dialog (dialog_style_4) to a decimal number with
 * at most two decimals, through DialogHelper.filterDecimalNumberInput.
 */
class NumDecimalWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        DialogHelper.filterDecimalNumberInput(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
