/*
 * Dialog action for audit status "5": confirming opens a text screen through Navigator with a
 * fixed title and message, passing false.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class AuditSubmitListener implements DialogHelper.ActionCallback {
    final AuditStatusCallback callback;
    AuditSubmitListener(AuditStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAction() {
        Navigator.getInstance().openTextViewWithShow("开店资料提交","您的资料正在审核中",false);
    }
}
