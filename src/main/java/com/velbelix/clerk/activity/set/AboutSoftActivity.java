/*
 * Serves two pages on one layout. With the "isshow" flag it is the about-software page, showing
 * the version; without it, only the title changes to the store agreement. Tapping the version row
 * asks the server for the current version through AboutSoftUpdateCallback. apkUrl survives
 * recreation through the saved state. Once permission request 101 is granted and apkUrl is
 * non-empty, ApkUpdateServices is started with it as "fileurl".
 */
package com.velbelix.clerk.activity.set;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.services.ApkUpdateServices;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 关于软件页面
 */
@ContentView(R.layout.activity_about_soft)
public class AboutSoftActivity extends BusinessBaseActivity {
    @ViewInject(R.id.version_aboutsoft)
    private TextView versionText;
    @ViewInject(R.id.version_information)
    private LinearLayout versionLayout;
    /**
     * Null until restored or assigned; the permission result starts a download only when it is
     * neither null nor empty.
     */
    String apkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before any UI setup, so a pending download URL survives recreation between the
        // permission request and its result.
        if (savedInstanceState != null) {
            apkUrl = savedInstanceState.getString("apkUrl");
        }
        initTitleBar();
        // With the flag, the version shows as "V" followed by the version name, and the version
        // block is made visible.
        if (hasFlag("isshow")) {
            getTitleBar().setTitle(
                    getResources().getString(R.string.about_soft));
            versionText.setText("V" + AppInfo.getVersionName());
            versionLayout.setVisibility(View.VISIBLE);
        } else {
            getTitleBar().setTitle(
                    getResources().getString(R.string.store_enter_agreement));
        }
    }

    /**
     * 升级
     *
     * @param view
     */
    @Event(R.id.version_layout)
    private void onUpgradeClick(View view) {
        ApiClient.getCurrentVersion(new AboutSoftUpdateCallback(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore it if the activity is recreated while the permission
        // prompt is open.
        outState.putString("apkUrl", apkUrl);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 101 is handled; a denied request, or an empty grantResults, starts no
        // download.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (apkUrl != null && !apkUrl.equals("")) {
                    //下载APK，并且替换安装
                    Intent updateIntent = new Intent(AboutSoftActivity.this, ApkUpdateServices.class);
                    updateIntent.putExtra("fileurl", apkUrl);
                    startService(updateIntent);
                }
            }
        }
    }
}
