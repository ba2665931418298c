/*
 * Acts on the audit status string that an API call from MainActivity returns. Statuses "2" and "6"
 * are saved under the preference key "audit" and then open the staff manager screen. Statuses "4",
 * "5" and "7" show the same confirm dialog, each with its own action listener. Any other value
 * does nothing.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class AuditStatusCallback extends ApiCallback<String> {
    final MainActivity activity;
    AuditStatusCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, String errorMsg) {
        // result is dereferenced directly, so a null result throws NullPointerException here.
        if (result.equals("2")||result.equals("6")) {
                PreferenceHelper.putString2("audit", result);
              Navigator.getInstance().openStaffManager();
        } else if (result.equals("4")) {
            DialogHelper.showConfirmDialog("暂时无法使用该功能\n您尚未提交身份资料审核或者审核中",
                    new AuditBackListener(this),
                    "返回",
                    "去提交资料");
        } else if (result.equals("5")) {
            // Only the listener differs from the "4" branch: this one opens a text screen instead
            // of the submission form.
            DialogHelper.showConfirmDialog("暂时无法使用该功能\n您尚未提交身份资料审核或者审核中",
                    new AuditSubmitListener(this),
                    "返回",
                    "去提交资料");
        } else if (result.equals("7")) {
            DialogHelper.showConfirmDialog("暂时无法使用该功能\n您尚未提交身份资料审核或者审核中",
                    new AuditRetryListener(this),
                    "返回",
                    "去提交资料");
        }
    }
}
