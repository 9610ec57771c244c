/*
 * Watches page loads in the SSO web view. Each page start records its URL as pending on the
 * activity, and the activity's flow helper decides whether a navigation is handled in the app. An
 * SSL error or a legacy load error ends the flow through onFlowComplete.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SsoHtmlWebViewClient extends WebViewClient {

    private final SsoHtmlWidgetActivity activity;

    SsoHtmlWebViewClient(SsoHtmlWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        SsoHtmlWidgetActivity.setPendingUrl(activity, url);
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling refuses the page instead of continuing past the certificate error; the flow
        // then ends.
        handler.cancel();
        activity.onFlowComplete();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A true result from handleUrl stops WebView from loading the URL itself.
        return SsoHtmlWidgetActivity.getFlowHelper(activity).handleUrl(url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Only this legacy error overload completes the flow; the request-based callback below
        // forwards main-frame errors here and the HTTP error callback does nothing.
        activity.onFlowComplete();
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }
}
