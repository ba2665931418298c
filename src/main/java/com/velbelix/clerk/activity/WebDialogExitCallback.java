/*
 * Dialog action raised from the web page client that finishes the host's web activity.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class WebDialogExitCallback implements DialogHelper.ActionCallback {
    final YiJiFuWebActivity.PageWebViewClient host;

    WebDialogExitCallback(YiJiFuWebActivity.PageWebViewClient host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        host.webActivity.finish();
    }
}
