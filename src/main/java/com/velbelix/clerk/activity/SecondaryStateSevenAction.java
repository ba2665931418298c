/*
 * Confirm-dialog action for status "7" from SecondaryStatusCallback: opens the information
 * submission page with false and 7.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class SecondaryStateSevenAction implements DialogHelper.ActionCallback {

    final SecondaryStatusCallback parent;

    SecondaryStateSevenAction(SecondaryStatusCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        Navigator.getInstance().openSubmitInformation(false, 7);
    }
}
