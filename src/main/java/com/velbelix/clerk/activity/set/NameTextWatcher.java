package com.velbelix.clerk.activity.set;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.velbelix.clerk.util.StringUtils;

/**
 * Shows the clear button while the name field has text and hides it when the field is empty.
 */
class NameTextWatcher implements TextWatcher {
    final UpdateNameActivity activity;

    NameTextWatcher(UpdateNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtils.isNotEmpty(s.toString())) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.INVISIBLE);
        }
    }
}
