/*
 * Runs when the registration success dialog is confirmed: opens the shop creation screen, then
 * finishes RegisterActivity so back does not return to it.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class RegisterSuccessAction implements DialogHelper.ActionCallback {

    final RegisterCallback parent;

    RegisterSuccessAction(RegisterCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        //跳转到创建微店页面
        Navigator.getInstance().openStoreCreate();
        parent.activity.finish();
    }
}
