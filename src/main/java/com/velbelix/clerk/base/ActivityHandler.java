package com.velbelix.clerk.base;

import android.os.Looper;
import android.os.Message;

/**
 * Handler of a BaseFragmentActivity: on the background looper it calls
 * onBackProcessHandleMessage, on the main looper onUiHandleMessage.
 */
class ActivityHandler extends WeakHandler<BaseFragmentActivity> {

    private final boolean background;

    ActivityHandler(BaseFragmentActivity activity, Looper looper, boolean background) {
        super(activity, looper);
        this.background = background;
    }

    @Override
    public void onMessage(BaseFragmentActivity activity, Message msg) {
        if (background) {
            activity.onBackProcessHandleMessage(msg);
        } else {
            activity.onUiHandleMessage(msg);
        }
    }
}
