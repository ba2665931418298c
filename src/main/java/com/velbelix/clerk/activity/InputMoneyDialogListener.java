/*
 * Dialog action for InputMoneyActivity: confirming opens the pay-select screen through the
 * Navigator singleton.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class InputMoneyDialogListener implements DialogHelper.ActionCallback {
    final InputMoneyActivity activity;
    InputMoneyDialogListener(InputMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Navigator.getInstance().openPaySelect();
    }
}
