/*
 * Reply handler for the member-info send request. On success it shows a fixed notice that the
 * information was sent. On failure it shows the server's text, then defers to ApiCallback.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class MemberManagerExportCallback extends ApiCallback<String> {

    final MemberManagerExportListener owner;

    MemberManagerExportCallback(MemberManagerExportListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String data, String respCode) {
        DialogHelper.showMessage("", "信息已发送，请注意查收", "确定", false);
    }

    @Override
    public boolean onFailure(int code, String errMsg) {
        DialogHelper.showMessage("", errMsg, "确定", false);
        return super.onFailure(code, errMsg);
    }
}
