/*
 * Follows the same pattern for the remark field: the activity reference is set once when the
 * watcher is built, and only afterTextChanged writes to it.
 */
package com.velbelix.clerk.activity.Staff;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps StaffRedactActivity.remark equal to the remark field.
 */
class RemarkTextWatcher implements TextWatcher {
    final StaffRedactActivity activity;

    RemarkTextWatcher(StaffRedactActivity activity) {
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
        // Copies the full text after every edit, so clearing the field leaves remark as "".
        activity.remark = s.toString();
    }
}
