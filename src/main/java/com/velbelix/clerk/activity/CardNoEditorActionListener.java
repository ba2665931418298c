/*
 * Card-number field listener that acts on the Done or unspecified editor action: it stores the
 * typed text as cardId and starts a card lookup.
 */
package com.velbelix.clerk.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CardNoEditorActionListener implements TextView.OnEditorActionListener {
    final VipRechargeActivity activity;

    CardNoEditorActionListener(VipRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
            activity.cardId = activity.cardNoEdit.getText().toString();
            // With all the text selected, the next typed or scanned number replaces it in one
            // step.
            activity.cardNoEdit.selectAll();
            activity.queryCard(activity.cardId);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
