/*
 * Handles a member search reply for MemberSearchActivity in the same way as
 * MemberSearchClearCallback. Success opens the member manager at the returned URL and clears the
 * phone and card inputs. An error shows the message, and ResetSearchDialogCallback clears the
 * inputs once the dialog is acted on.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class MemberSearchResetCallback extends ApiCallback<String> {
    final MemberSearchActivity activity;

    MemberSearchResetCallback( MemberSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, String msg) {
        Navigator.getInstance().openMemberManager(url);
        activity.phoneNumberEdit.setText("");
        activity.cardNumberEdit.setText("");
    }

    @Override
    public boolean onError(int code, String msg) {
        // The inputs are not cleared here; clearing waits for the dialog action.
        DialogHelper.showMessageWithCallback("", msg, "确定", false, new ResetSearchDialogCallback(this));
        return super.onError(code, msg);
    }
}
