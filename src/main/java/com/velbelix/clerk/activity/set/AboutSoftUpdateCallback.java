/*
 * Checks the server's reported app version against the installed one after an update query. A
 * newer version code stores the download URL on the activity and offers an update dialog whose
 * confirm action is an ApkUpdateClickListener. Otherwise, or on error, a plain message dialog is
 * shown.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.bean.normal.AppVersion;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.view.DialogHelper;

class AboutSoftUpdateCallback extends ApiCallback<AppVersion> {

    final AboutSoftActivity activity;

    AboutSoftUpdateCallback(AboutSoftActivity activity){
        this.activity = activity;
    }


    @Override
    public void onSuccess(AppVersion data, String msg) {

        // Stays 0 when the server string is not an integer, so no update is offered for any
        // non-negative installed code; e.g. server "15" against installed 14 offers one, "1.5"
        // does not.
        int newVerCode=0;
        try {
            newVerCode=Integer.parseInt(data.getVersionCode());
        } catch (Exception e) {

        }
        int code= AppInfo.getVersionCode();
        if (newVerCode>code) {
            activity.logDebug("fileurl=============" + data.getVersionDownloadUrl());
            activity.apkUrl=data.getVersionDownloadUrl();
            DialogHelper.showDialog("发现新版本，建议更新", new ApkUpdateClickListener(this, data));
        } else {
            DialogHelper.showMessage("", "已是最新版本", "确定", false);
        }




    }
    @Override
    public boolean onError(int errCode, String errMessage) {
        DialogHelper.showMessage("", errMessage, "确定", false);

        return super.onError(errCode, errMessage);
    }



}
