/*
 * Confirm-dialog action for status "4" from MainStatusCallback: opens the information submission
 * page, passing false and the status number 4.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class MainStateFourAction implements DialogHelper.ActionCallback {

    final MainStatusCallback parent;

    MainStateFourAction(MainStatusCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        Navigator.getInstance().openSubmitInformation(false, 4)
            ;
    }
}
