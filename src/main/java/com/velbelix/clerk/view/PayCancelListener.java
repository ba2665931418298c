/*
 * Handles the cancel button of PayDialog. It dismisses the dialog first, then tells the
 * PayDialogListener, if one is set, through onCancel.
 */
package com.velbelix.clerk.view;

import android.view.View;

class PayCancelListener implements View.OnClickListener {
    private final PayDialog dialog;

    PayCancelListener(PayDialog payDialog) {
        dialog = payDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
}
