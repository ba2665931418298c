/*
 * Runs when the clear card dialog action fires. It hides the card details, shows the scanner again
 * and empties the owner, points and number fields. The empty number field lets the scan callback
 * accept the next barcode.
 */
package com.velbelix.clerk.activity.active;

import android.view.View;

import com.velbelix.clerk.view.DialogHelper;

class ClearCardDialogListener implements DialogHelper.ActionCallback {

    final ActiveCardActivity activity;

    ClearCardDialogListener(ActiveCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.cardInfoLayout.setVisibility(View.GONE);
        activity.barcodeView.setVisibility(View.VISIBLE);
        activity.cardOwnerText.setText("");
        activity.cardPointsText.setText("");
        activity.cardNumberEdit.setText("");
    }
}
