/*
 * Dialog action run on confirm: asks the server to refund the member's card, sending the member id
 * and the code typed in codeEditText. BackCardRefundCallback handles the reply.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class BackCardConfirmListener implements DialogHelper.ActionCallback {

    final BackCardActivity activity;

    BackCardConfirmListener(BackCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ApiClient.refundCard(activity.memberInfo.getId(), activity.codeEditText.getText().toString(), new BackCardRefundCallback(this));
    }
}
