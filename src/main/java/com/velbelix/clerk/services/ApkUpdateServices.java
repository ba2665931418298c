package com.velbelix.clerk.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Downloads the new app version given under "fileurl", shows the progress in a notification and
 * then opens the system installer on the downloaded file.
 */
public class ApkUpdateServices extends Service {

    static final int NOTIFICATION_ID = 0x4150;
    static final String APK_MIME = "application/vnd.android.package-archive";
    private static final String FILE_PROVIDER = "com.velbelix.clerk.fileprovider";

    /**
     * One download at a time; another start while it runs is ignored.
     */
    boolean downloading = false;

    NotificationManager notificationManager;
    NotificationCompat.Builder notification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("fileurl");
        if (TextUtils.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (downloading) {
            return START_NOT_STICKY;
        }
        downloading = true;
        File apk = getApkFile();
        if (apk.exists()) {
            apk.delete();
        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new NotificationCompat.Builder(this)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setOngoing(true)
                .setProgress(100, 0, false);
        notificationManager.notify(NOTIFICATION_ID, notification.build());

        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(apk.getAbsolutePath());
        params.setAutoRename(false);
        params.setAutoResume(true);
        x.http().get(params, new ApkDownloadCallback(this));
        return START_NOT_STICKY;
    }

    /**
     * The APK goes to the app's download folder on the external storage (the installer can read
     * it there on every version), or to the cache when there is no external storage.
     */
    File getApkFile() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "update.apk");
    }

    /**
     * Opens the system installer. From Android 7 a file may only leave the app through a content
     * URI, which the FileProvider declared in the manifest gives.
     */
    void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, FILE_PROVIDER, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_MIME);
        startActivity(intent);
    }

    void finishDownload() {
        downloading = false;
        stopSelf();
    }
}
