/*
 * Ties a WebView's page loading to the hosting activity's loading indicator: the indicator is
 * shown when a URL load is about to happen and hidden once a page finishes loading.
 */
package com.cynovia.common.ui.common;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.util.NetworkMonitor;

final class PageWebViewClient extends WebViewClient {
    final SimpleWebViewActivity activity;

    PageWebViewClient(final SimpleWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onPageFinished(final WebView webView, final String url) {
        this.activity.hideLoading();
    }

    public final void onPageStarted(final WebView webView, final String url, final Bitmap favicon) {
    }

    public final void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
        NetworkMonitor.isConnected();
    }

    public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        this.activity.showLoading();
        // Returning false lets the WebView load the URL itself after the indicator has been shown.
        return false;
    }
}
