/*
 * Reports the download of the update APK to the owning ApkUpdateServices. It redraws the service's
 * progress notification when the whole percentage changes and removes that notification on
 * success, error or cancel. A finished file goes to installApk, and onFinished releases the
 * service through finishDownload. It uses the notification fields that onStartCommand sets before
 * starting the download.
 */
package com.velbelix.clerk.services;

import android.widget.Toast;

import org.xutils.common.Callback;

import java.io.File;

/**
 * Progress and result of the APK download of ApkUpdateServices.
 */
class ApkDownloadCallback implements Callback.ProgressCallback<File> {

    final ApkUpdateServices service;

    /**
     * Last percentage shown, so the notification is not rebuilt for every block read.
     */
    private int lastPercent = -1;

    ApkDownloadCallback(ApkUpdateServices service) {
        this.service = service;
    }

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        // An unknown total of zero or less would divide by zero, so no progress is shown until the
        // length is known.
        if (total <= 0) {
            return;
        }
        // The product is computed in long, so large files cannot overflow. For example, 3,500,000
        // of 7,000,000 bytes gives 50.
        int percent = (int) (current * 100 / total);
        if (percent != lastPercent) {
            lastPercent = percent;
            service.notification.setProgress(100, percent, false).setContentText(percent + "%");
            service.notificationManager.notify(ApkUpdateServices.NOTIFICATION_ID, service.notification.build());
        }
    }

    @Override
    public void onSuccess(File result) {
        service.notificationManager.cancel(ApkUpdateServices.NOTIFICATION_ID);
        service.installApk(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        service.notificationManager.cancel(ApkUpdateServices.NOTIFICATION_ID);
        Toast.makeText(service, "新版本下载失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelled(CancelledException cex) {
        service.notificationManager.cancel(ApkUpdateServices.NOTIFICATION_ID);
    }

    @Override
    public void onFinished() {
        service.finishDownload();
    }
}
