/*
 * Forwards web downloads to an external viewer: only http and https URLs become an ACTION_VIEW
 * intent, and null or other schemes are ignored.
 */
package com.velbelix.clerk.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebDownloadListener implements DownloadListener {
    final WebViewActivity activity;

    WebDownloadListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The intent is started from the activity context, so no new-task flag is needed.
            activity.startActivity(i);
        }
    }
}
