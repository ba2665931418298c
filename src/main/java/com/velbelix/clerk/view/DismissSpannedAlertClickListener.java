/*
 * Closes the shared alert dialog held by DialogHelper on click and does nothing else.
 */
package com.velbelix.clerk.view;

import android.view.View;

final class DismissSpannedAlertClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogHelper.alertDialog.dismiss();
    }
}
