/*
 * Text watcher on the card-number field. Text there sets cardSearchActive, which makes
 * MemberSearchScanCallback ignore scans; emptying the field clears the flag.
 */
package com.velbelix.clerk.activity.member;

import android.text.Editable;
import android.text.TextWatcher;

class MemberSearchKeywordWatcher implements TextWatcher {

    final MemberSearchActivity activity;

    MemberSearchKeywordWatcher(MemberSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.cardNumberEdit.getText().toString().length() == 0) {
            activity.cardSearchActive = false;
            // The message is posted only when the phone field is idle as well. Clearing both
            // fields one after the other posts it once, from whichever field is emptied last.
            if (!activity.phoneSearchActive && activity.refreshOnResume) {
                activity.searchResultHandler.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            activity.cardSearchActive = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // do nothing
    }
}
