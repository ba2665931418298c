package com.velbelix.clerk.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * File chooser of the payment pages: keeps the page's callback in uploadMessage(Array) and opens a
 * picker with request code 1, which YiJiFuWebActivity.onActivityResult answers.
 */
class YiJiFuChromeClient extends WebChromeClient {
    final YiJiFuWebActivity activity;

    YiJiFuChromeClient(YiJiFuWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser left open before is answered with nothing, so the page is not left waiting.
        if (activity.uploadMessageArray != null) {
            activity.uploadMessageArray.onReceiveValue(null);
        }
        activity.uploadMessageArray = filePathCallback;
        activity.startActivityForResult(Intent.createChooser(pickIntent(), "选择文件"), 1);
        return true;
    }

    /**
     * Called instead of onShowFileChooser by the WebView of Android 4.1 to 4.4.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        activity.uploadMessage = uploadMsg;
        activity.startActivityForResult(Intent.createChooser(pickIntent(), "选择文件"), 1);
    }

    private Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        return intent;
    }
}
