/*
 * Runs when the user accepts the update dialog and starts ApkUpdateServices with the download URL
 * under the "fileurl" extra. On API 23 and later it first checks external-storage write permission
 * through the owning callback's activity. Without that permission the method only requests it with
 * code 101 and returns, starting nothing.
 */
package com.velbelix.clerk.activity.set;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.velbelix.clerk.bean.normal.AppVersion;
import com.velbelix.clerk.services.ApkUpdateServices;
import com.velbelix.clerk.view.DialogHelper;

class ApkUpdateClickListener implements DialogHelper.ActionCallback {
    final AboutSoftUpdateCallback callback;
    final AppVersion data;
    ApkUpdateClickListener(AboutSoftUpdateCallback callback, AppVersion data){
        this.callback = callback;
        this.data = data;
    }


    @Override
    public void onAction() {
        // Below API 23 storage permission comes from the install-time grant, so the service is
        // started directly.
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = ContextCompat.checkSelfPermission(callback.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(permissionCheck != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(callback.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);

            }else{
                Intent intent=new Intent(callback.activity, ApkUpdateServices.class);
                intent.putExtra("fileurl", data.getVersionDownloadUrl());
                callback.activity.startService(intent);
            }
        }else {
            Intent intent=new Intent(callback.activity, ApkUpdateServices.class);
            intent.putExtra("fileurl", data.getVersionDownloadUrl());
            callback.activity.startService(intent);
        }
    }
}
