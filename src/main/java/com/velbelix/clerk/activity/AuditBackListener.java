/*
 * Dialog action for audit status "4": confirming calls Navigator's openSubmitInformation with
 * false and 4.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class AuditBackListener implements DialogHelper.ActionCallback {
    final AuditStatusCallback callback;
    AuditBackListener(AuditStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAction() {
        Navigator.getInstance().openSubmitInformation(false, 4);
    }
}
