/*
 * A TextWatcher tied to one activity; only the after-change hook does any work, and the two
 * earlier hooks are left empty.
 */
package com.velbelix.clerk.activity.Staff;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps StaffRedactActivity.name equal to the name field, which validateInput and submitEdit read.
 */
class NameTextWatcher implements TextWatcher {
    final StaffRedactActivity activity;

    NameTextWatcher(StaffRedactActivity activity) {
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
        // s holds the whole field after each edit, so an emptied field stores "" rather than null.
        activity.name = s.toString();
    }
}
