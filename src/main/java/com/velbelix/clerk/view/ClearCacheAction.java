/*
 * Action callback that opens the login screen through Navigator when the action fires.
 */
package com.velbelix.clerk.view;

import com.velbelix.clerk.image.Navigator;

final class ClearCacheAction implements DialogHelper.ActionCallback {
    @Override
    public void onAction() {
        Navigator.getInstance().openLogin();
    }
}
