/*
 * Keeps the sent flag in step with the new-card field. Any text sets sent, which makes
 * FillCardScanCallback ignore results. An empty field clears it.
 */
package com.velbelix.clerk.activity.member;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FillCardTextWatcher implements TextWatcher {

    final FillCardActivity activity;

    FillCardTextWatcher(FillCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The field is read directly rather than s. The restart is posted only if a scan result
        // has arrived since the last restart and the member panel is still hidden. So clearing the
        // field after a successful query does not reopen the scanner.
        if (activity.newCardNumberEdit.getText().toString().equals("")) {
            activity.sent = false;
            if (activity.scanning && activity.vipInfoLayout.getVisibility() == View.GONE) {
                // the handler resumes decoding after one second
                activity.handler.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            activity.sent = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // do nothing
    }
}
