/*
 * Loads one URL from intent extras into a JavaScript-enabled WebView under a title and subtitle. A
 * loading indicator is shown before the load starts, and the parent handles the no-internet
 * warning.
 */
package com.cynovia.common.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

/**
 * An activity that can display a simple web view with a page content.
 */
public class SimpleWebViewActivity extends BaseNoOfflineActionBarActivity
{
	private String noInternetMessage;
    private WebView webView;
    /**
     * When true, back steps through the page history before leaving. It is set from the
     * web_view_keep_history extra and is false if that extra is absent.
     */
    private boolean keepHistory = false;
    
	@Override
	protected final void onCreateInternal(Bundle savedInstanceState)
	{
		super.onCreateInternal(savedInstanceState);

		String title = getIntent().getStringExtra("web_view_title");
		String subtitle = getIntent().getStringExtra("web_view_subtitle");
        final String url = getIntent().getStringExtra("web_view_url");
        noInternetMessage = getIntent().getStringExtra("web_view_no_internet");
        keepHistory = getIntent().getBooleanExtra("web_view_keep_history", false);
		
        setScreenTitles(title, subtitle);

        webView = (WebView) findViewById(R.id.web_view);
        
		showLoading();
		WebView webView = this.webView;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);	
		webView.setWebViewClient(new PageWebViewClient(this));		
        this.webView = webView;
		webView.loadUrl(url);	
	}

    @Override
    protected final String getNoInternetMessage()
    {
        if (!TextUtils.isEmpty(noInternetMessage))
        {
            return noInternetMessage;
        }
        return T.generalAlerts.alertNoInternet;
    }

    @Override
	protected final int getLayoutId() 
	{
		return R.layout.activity_webview;
	}

    @Override
    public final void onBackPressed()
    {
        // When back presses are disabled the key is swallowed: there is no history step and the
        // screen does not close.
        if (!backPressEnabled)
        {
            return;
        }

        // History is used only if the extra asked for it and there is a previous page; otherwise
        // the activity closes as usual.
        if (webView.canGoBack() && keepHistory)
        {
            webView.goBack();
        }
        else
        {
            super.onBackPressed();
        }
    }
}
