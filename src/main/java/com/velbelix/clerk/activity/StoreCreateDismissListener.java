/*
 * On dismissal, this listener drops the activity's addressDialog reference by setting it to null,
 * the same as the other dismiss listeners.
 */
package com.velbelix.clerk.activity;

import android.content.DialogInterface;

class StoreCreateDismissListener implements DialogInterface.OnDismissListener {
    final StoreCreateActivity activity;

    StoreCreateDismissListener(StoreCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.addressDialog = null;
    }
}
