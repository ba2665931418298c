/*
 * Dialog action raised from the web page client that closes the host's web activity.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class WebDialogFinishCallback implements DialogHelper.ActionCallback {
    final YiJiFuWebActivity.PageWebViewClient host;

    WebDialogFinishCallback(YiJiFuWebActivity.PageWebViewClient host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        host.webActivity.finish();
    }
}
