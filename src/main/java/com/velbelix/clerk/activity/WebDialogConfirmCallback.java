/*
 * Dialog action raised from the web page client that opens the main screen through Navigator
 * without finishing the web activity.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class WebDialogConfirmCallback implements DialogHelper.ActionCallback {
    final YiJiFuWebActivity.PageWebViewClient host;

    WebDialogConfirmCallback(YiJiFuWebActivity.PageWebViewClient host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        Navigator.getInstance().openMain();
    }
}
