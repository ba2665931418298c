/*
 * Dismiss listener that sets the activity's addressDialog to null, so the activity stops holding a
 * closed dialog.
 */
package com.velbelix.clerk.activity;

import android.content.DialogInterface;

class StoreCreateDialogDismissListener implements DialogInterface.OnDismissListener {
    final StoreCreateActivity activity;

    StoreCreateDialogDismissListener(StoreCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.addressDialog = null;
    }
}
