/*
 * Handles the server's version info for MainActivity. It clears the checkOnStart flag and compares
 * the numeric version code with the installed one. If the server's code is newer, it stores the
 * download URL in apkUrl and shows an update dialog wired to AppUpdateAction.
 */
package com.velbelix.clerk.activity;

import android.util.Log;

import com.velbelix.clerk.bean.normal.AppVersion;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.view.DialogHelper;

class AppVersionCallback extends ApiCallback<AppVersion> {

    final MainActivity activity;

    AppVersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final AppVersion result, String resultCode) {
        String updateDesc = result.getVersionDesc();
        String versionName = result.getVersionName();

        Log.e("MainActivityversionDesc", "新增检查版本更新字段"+result.getVersionDesc()+"========79行");

        activity.checkOnStart = false;

        // An unparsable or null code leaves 0, so no dialog appears unless the installed code is
        // negative; for example, installed 12 and server "13" shows the dialog.
        int newVersion = 0;
        try {
            newVersion = Integer.parseInt(result.getVersionCode());
        }catch (Exception e){}

        if (AppInfo.getVersionCode() < newVersion) {
            activity.logDebug("fileurl=============" + result.getVersionDownloadUrl());
            //可以升级
            activity.apkUrl = result.getVersionDownloadUrl();
            DialogHelper.showUpdateDialog("发现新版本", updateDesc, versionName, "aaa", new AppUpdateAction(this,result));

        }

    }
}
