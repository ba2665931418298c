/*
 * Dialog action behind the update prompt that starts ApkUpdateServices with the download URL in
 * the "fileurl" extra. On Android 6.0 and later it first makes sure external-storage write
 * permission is held.
 */
package com.velbelix.clerk.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.velbelix.clerk.bean.normal.AppVersion;
import com.velbelix.clerk.services.ApkUpdateServices;
import com.velbelix.clerk.view.DialogHelper;

class AppUpdateAction implements DialogHelper.ActionCallback {

    final AppVersionCallback parent;

    final AppVersion version;

    AppUpdateAction(AppVersionCallback parent,AppVersion version) {
        this.parent = parent;
        this.version=version;
    }

    @Override
    public void onAction() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int s = ContextCompat.checkSelfPermission(parent.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Without the permission it only asks for it with request code 101 and returns without
            // starting the download.
            if (s != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(parent.activity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},101);
            }else {
                Intent intent = new Intent(parent.activity, ApkUpdateServices.class);
                intent.putExtra("fileurl",version.getVersionDownloadUrl());
                parent.activity.startService(intent);
            }
        } else {
            // Before Android 6.0 this permission is granted at install time, so the service starts
            // directly.
            Intent intent = new Intent(parent.activity, ApkUpdateServices.class);
            intent.putExtra("fileurl",version.getVersionDownloadUrl());
            parent.activity.startService(intent);
        }

    }
}
