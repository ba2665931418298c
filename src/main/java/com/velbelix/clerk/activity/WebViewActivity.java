/*
 * Shows either a web address or an HTML string, chosen by the "isUrl" extra, with the title taken
 * from "title". WebPageLoadClient reports each finished page to onPageLoaded, which records it and
 * hides the loading view. A runnable posted after loading starts asks hasPageLoaded whether that
 * view is still needed. Back steps through the page history before it closes the screen.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 网页显示（店铺注册协议等）。isUrl 为 true 时 url 是网址，否则是一段 HTML。
 */
@ContentView(R.layout.activity_webview)
public class WebViewActivity extends BusinessBaseActivity {

    @ViewInject(R.id.webview)
    WebView webView;

    /** 加载中提示 */
    @ViewInject(R.id.ll_web_loading)
    LinearLayout loadingLayout;

    // 需要加载的URL
    String url;

    private String title;

    private boolean isUrl;

    /** 已加载完的页面 */
    private Set<String> loadedUrls = new HashSet<String>();

    Handler handler = new WebViewMessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        isUrl = getIntent().getBooleanExtra("isUrl", false);
        if (StringUtils.isNotEmpty(title)) {
            getTitleBar().setTitle(title);
        }

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);

        webView.setWebViewClient(new WebPageLoadClient(this));
        webView.setDownloadListener(new WebDownloadListener(this));

        if (url == null) {
            // A missing extra becomes "", so neither loadUrl nor loadDataWithBaseURL receives
            // null.
            url = "";
        }
        if (isUrl) {
            webView.loadUrl(url);
        } else {
            // Here the string in url is the page content itself, not an address.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
        // Shows the loading line only if the page is not there after half a second.
        webView.postDelayed(new WebPageCheckRunnable(this), 500);
    }

    /**
     * 页面是否已加载完
     */
    boolean hasPageLoaded(String url) {
        return loadedUrls.contains(url);
    }

    /**
     * 页面加载完时由 WebPageLoadClient 调用
     */
    void onPageLoaded(String url) {
        loadedUrls.add(url);
        // this.url is recorded too, so hasPageLoaded(this.url) is true after any finished page,
        // even when WebView reports another address.
        loadedUrls.add(this.url);
        showLoading(false);
    }

    public void showLoading(boolean show) {
        loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // canGoBack only becomes true after navigation inside this view, which WebPageLoadClient
        // keeps in place.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any messages still queued on handler before the activity goes away.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
