/*
 * Reacts to any message posted to it by leaving OffLinePayActivity: payType 2 finishes it, and
 * other types open the main screen.
 */
package com.velbelix.clerk.activity;

import android.os.Handler;
import android.os.Message;

import com.velbelix.clerk.image.Navigator;

class OffLinePayHandler extends Handler {

    final OffLinePayActivity activity;

    OffLinePayHandler(OffLinePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        // Ignored once the activity is finishing, so a delayed message after exit does nothing.
        if (!activity.isFinishing()) {
            if(activity.payType == 2) {
                activity.finish();
            } else {
                Navigator.getInstance().openMain();

            }
        }
    }
}
