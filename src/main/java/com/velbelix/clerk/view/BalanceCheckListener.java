/*
 * Shows the PayDialog's needPayText while its useBalanceCheck box is ticked. Otherwise the text is
 * hidden, but it keeps its space in the layout.
 */
package com.velbelix.clerk.view;

import android.view.View;

class BalanceCheckListener implements View.OnClickListener {
    private final PayDialog dialog;

    BalanceCheckListener(PayDialog payDialog) {
        dialog = payDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.useBalanceCheck.isChecked()) {
            dialog.needPayText.setVisibility(View.VISIBLE);
        } else {
            dialog.needPayText.setVisibility(View.INVISIBLE);
        }
    }
}
