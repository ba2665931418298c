/*
 * Dialog action that asks the server to send the member's information for the activity's cardId.
 * MemberManagerExportCallback reports the outcome.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class MemberManagerExportListener implements DialogHelper.ActionCallback {

    final MemberManagerActivity activity;

    MemberManagerExportListener(MemberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ApiClient.sendMemberInfo(activity.cardId, new MemberManagerExportCallback(this));
    }
}
