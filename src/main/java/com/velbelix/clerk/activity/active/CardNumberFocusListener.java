/*
 * Queries the typed card number when the number field loses focus, as long as it holds text and
 * the queried flag is not yet set. The query callbacks set that flag, which stops a later blur
 * from firing another lookup.
 */
package com.velbelix.clerk.activity.active;

import android.view.View;

class CardNumberFocusListener implements View.OnFocusChangeListener {

    final ActiveCardActivity activity;

    CardNumberFocusListener(ActiveCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (!activity.cardNumberEdit.hasFocus() && !activity.cardNumberEdit.getText().toString().equals("") && !activity.queried) {
            activity.cardNumberEdit.setSelectAllOnFocus(true);
            activity.cardNumber = activity.cardNumberEdit.getText().toString();
            activity.cardNumberEdit.selectAll();
            activity.queryCard();
        }
    }
}
