/*
 * Dialog action raised from the web page client; it opens the main screen through Navigator and
 * leaves the web activity running.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class WebDialogDismissCallback implements DialogHelper.ActionCallback {
    final YiJiFuWebActivity.PageWebViewClient host;

    WebDialogDismissCallback(YiJiFuWebActivity.PageWebViewClient host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        Navigator.getInstance().openMain();
    }
}
