/*
 * Confirm-dialog action for status "7" from MainStatusCallback: opens the information submission
 * page, passing false and the status number 7.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class MainStateSevenAction implements DialogHelper.ActionCallback {

    final MainStatusCallback parent;

    MainStateSevenAction(MainStatusCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        Navigator.getInstance().openSubmitInformation(false, 7);
    }
}
