/*
 * Main-thread handler whose only case, code 0, turns on the activity's loading indicator; it
 * ignores other codes. WebPageCheckRunnable sends that code.
 */
package com.velbelix.clerk.activity;

import android.os.Handler;
import android.os.Message;

class WebViewMessageHandler extends Handler {
    final WebViewActivity activity;

    WebViewMessageHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showLoading(true);
                break;
        }
    }
}
