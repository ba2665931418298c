/*
 * Dialog action for audit status "7": confirming calls Navigator's openSubmitInformation with
 * false and 7, the only difference from the "4" action.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class AuditRetryListener implements DialogHelper.ActionCallback{
    final AuditStatusCallback callback;
    AuditRetryListener(AuditStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAction() {
        Navigator.getInstance().openSubmitInformation(false, 7);
    }
}
