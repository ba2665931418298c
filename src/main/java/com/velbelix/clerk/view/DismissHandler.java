/*
 * On any message, dismisses DialogHelper's shared message dialog, but only if it exists and is
 * still showing.
 */
package com.velbelix.clerk.view;

import android.os.Handler;
import android.os.Message;

final class DismissHandler extends Handler{
    @Override
    public void handleMessage(Message msg) {
        if (DialogHelper.messageDialog != null && DialogHelper.messageDialog.isShowing()) {
            DialogHelper.messageDialog.dismiss();
        }
    }
}
