/*
 * Button action for the refund-result dialog: it sends the user back to the main screen through
 * the Navigator singleton.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class BackCardRefundConfirmListener implements DialogHelper.ActionCallback {

    final BackCardRefundCallback owner;

    BackCardRefundConfirmListener(BackCardRefundCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        Navigator.getInstance().openMain();
    }
}
