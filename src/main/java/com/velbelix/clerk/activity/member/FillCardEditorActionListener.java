package com.velbelix.clerk.activity.member;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FillCardEditorActionListener implements TextView.OnEditorActionListener {

    final FillCardActivity activity;

    FillCardEditorActionListener(FillCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL is what a hardware Enter key reports, so both Enter and the keyboard's Done
        // submit.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
            FillCardActivity.requestFillOf(activity, activity.newCardNumberEdit.getText().toString());
        }
        // Returning false lets the default editor handling run as well.
        return false;
    }
}
