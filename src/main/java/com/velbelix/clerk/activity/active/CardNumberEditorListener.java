/*
 * Starts a card lookup when the card number field reports Done or the null action sent for
 * hardware Enter. It copies the typed text into the activity before querying.
 */
package com.velbelix.clerk.activity.active;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CardNumberEditorListener implements TextView.OnEditorActionListener {

    final ActiveCardActivity activity;

    CardNumberEditorListener(ActiveCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            activity.cardNumberEdit.setSelectAllOnFocus(true);
            activity.cardNumber = activity.cardNumberEdit.getText().toString();
            activity.cardNumberEdit.selectAll();
            activity.queryCard();
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }
}
