/*
 * Check that posts message code 0 to the activity's handler, which then shows loading, when
 * hasPageLoaded reports the current url as not loaded.
 */
package com.velbelix.clerk.activity;

class WebPageCheckRunnable implements Runnable {
    final WebViewActivity activity;

    WebPageCheckRunnable(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.hasPageLoaded(activity.url)) {
            activity.handler.obtainMessage(0).sendToTarget();
        }
    }
}
