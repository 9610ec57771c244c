/*
 * WebView client used for the tracking tag. It drops page-finished and load-error events and hands
 * resource loads and URL overrides to the default behaviour.
 */
package app.tracking;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A Web View client that ignores page finish and error events.
 */
final class MinimalWebViewClient extends WebViewClient {

    @Override
    public void onLoadResource(final WebView view, final String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        // Ignored.
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        // Ignored.
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Defers to the default WebViewClient decision, so the WebView itself still handles
        // navigation.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
