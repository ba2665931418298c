/*
 * Maps the shop status string from the server to one of the open-shop screens. Any value other
 * than "2", "4", "5", "6" or "7" does nothing.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class ShopStatusCallback extends ApiCallback<String> {
    final SetActivity activity;

    ShopStatusCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String msg) {
        // Status "2" and status "6" share one text screen with the approval message and a true
        // flag.
        if (data.equals("2") || data.equals("6")) {
            Navigator.getInstance().openTextViewWithShow("开店资料提交", "您的资料已通过审核\n恭喜您开启以下高级功能", true);
        } else if (data.equals("4")) {
            // Status "4" and status "7" both open the submit screen with false, passing their own
            // status number as the second argument.
            Navigator.getInstance().openSubmitInformation(false, 4);
        } else if (data.equals("5")) {
            // Status "5" opens the same text screen as "2", but with the under-review message and
            // false.
            Navigator.getInstance().openTextViewWithShow("开店资料提交", "您的资料正在审核中", false);
        } else if (data.equals("7")) {
            Navigator.getInstance().openSubmitInformation(false, 7);
        }
    }

    @Override
    public boolean onFailure(int errorCode, String friendlyMsg) {
        DialogHelper.showMessage("", friendlyMsg, "确定", false);
        return super.onFailure(errorCode, friendlyMsg);
    }

}
