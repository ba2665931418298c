/*
 * Click handler that only dismisses DialogHelper's shared confirm dialog.
 */
package com.velbelix.clerk.view;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogHelper.confirmDialog.dismiss();
    }
}
