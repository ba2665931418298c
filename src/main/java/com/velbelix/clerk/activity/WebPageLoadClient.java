package com.velbelix.clerk.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the page view and tells WebViewActivity when a page has loaded.
 */
class WebPageLoadClient extends WebViewClient {
    final WebViewActivity activity;

    WebPageLoadClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.onPageLoaded(url);
    }
}
