/*
 * Ties page loading to the progress indicator: page start shows it and page finish hides it. Both
 * calls go through the fragment's HtmlOffersPresenter, not the fragment itself.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HtmlWebViewClient extends WebViewClient {

    final ObveNexHtmlFragment fragment;

    @Override
    public void onPageFinished(WebView view, String url) {
        ObveNexHtmlFragment.getPresenter(fragment).hideProgress();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        ObveNexHtmlFragment.getPresenter(fragment).showProgress();
    }

    HtmlWebViewClient(final ObveNexHtmlFragment fragment) {
        this.fragment = fragment;
    }
}
