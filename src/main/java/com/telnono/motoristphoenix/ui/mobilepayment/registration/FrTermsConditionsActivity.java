/*
 * Shows FR terms and conditions in a WebView loaded from the URL in MotoristConfig. The title
 * comes from the "terms_conditions_title_key" extra, or is empty when the extra is missing.
 * setLoadingVisible always shows exactly one of the loader and the WebView. The loader is raised
 * before loading and dropped when a page finishes, and back plays an exit-to-right animation.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnono.motoristphoenix.MotoristConfig;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

public class FrTermsConditionsActivity extends BaseActionBarActivity {

    private View loaderView;
    public WebView webView;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        this.loaderView = findViewById(R.id.loader_view);
        this.webView = (WebView) findViewById(R.id.terms_content_view);
        // Together these two settings lay the page out at full width and zoom it out to fit the
        // screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        String type = getIntent().getStringExtra("terms_conditions_title_key");
        titleView.setText(type == null ? "" : type);
        // Raising the loader before loadUrl keeps the WebView hidden until onPageFinished.
        setLoadingVisible(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Nothing raises the loader again, so followed links load with the WebView already
                // visible.
                setLoadingVisible(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Clicked links open inside this WebView instead of an external app.
                view.loadUrl(url);
                return false;
            }
        });
        webView.loadUrl(MotoristConfig.getConfig().getSampus().getFrTcsUrl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frn_terms;
    }

    final void setLoadingVisible(boolean visible) {
        this.loaderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.webView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the exit animation applies to the closing screen.
        overridePendingTransition(R.anim.null_animation, R.anim.exit_right);
    }

}
