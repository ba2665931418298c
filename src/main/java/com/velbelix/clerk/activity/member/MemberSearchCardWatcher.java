/*
 * Text watcher on the phone-number field. It keeps phoneSearchActive true while that field has
 * text. When the field empties and the card field is idle too, it posts message 1 to
 * searchResultHandler after one second.
 */
package com.velbelix.clerk.activity.member;

import android.text.Editable;
import android.text.TextWatcher;

class MemberSearchCardWatcher implements TextWatcher {

    final MemberSearchActivity activity;

    MemberSearchCardWatcher(MemberSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // refreshOnResume is only set by MemberSearchScanCallback, so nothing is posted before the
        // first scan. MemberSearchKeywordWatcher does the same for the card field.
        if (activity.phoneNumberEdit.getText().toString().length() == 0) {
            activity.phoneSearchActive = false;
            if (!activity.cardSearchActive && activity.refreshOnResume) {
                activity.searchResultHandler.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            activity.phoneSearchActive = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // do nothing
    }
}
