/*
 * Shows a WebView that loads a URL passed in the intent, with JavaScript, DOM storage, a
 * geolocation database path and cookies, third-party ones included, enabled, and caching off. The
 * title, content URL, intercept URL and header flag all come from intent extras. Navigation, page
 * state and geolocation prompts reach the shared HtmlPermissionCallback through the two client
 * classes. Disconnects, close and the intercept URL also go to that callback.
 */
package com.telnono.motoristphoenix.ui.generichtmlcontainer;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.customviews.LoadingView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;
import java.util.Locale;
import lorvavio.HtmlPermissionCallback;

public class GenericHtmlActivity extends BaseNoOfflineActionBarActivity
{
	public static final int	NONE	= 0;

	private String			interceptUrl;
	private WebView			webView;
	private RelativeLayout	actionBarLayout;
	private boolean			hasHeader;
	private LoadingView		layoutLoadingView;

	private String			contentUrl;



	public final void hideActionBar()
	{
		actionBarLayout.setVisibility(View.GONE);
	}

	@Override
	protected final String getNoInternetMessage()
	{
		return T.generalAlerts.alertNoInternet;
	}

	public final void showLoadingIndicator()
	{
		// With the action bar hidden, the LoadingView inside the layout shows progress; otherwise
		// the base class indicator is used.
		if (actionBarLayout.getVisibility() == View.GONE)
		{
			layoutLoadingView.setVisibility(View.VISIBLE);
		}
		else
		{
			showLoading();
		}

	}


	private HtmlPermissionCallback	controller;

	public final void hideLoadingIndicator()
	{
		if (actionBarLayout.getVisibility() == View.GONE)
		{
			layoutLoadingView.setVisibility(View.GONE);
		}
		else
		{
			hideLoading();
		}

	}

	@Override
	protected final void onCreateInternal(Bundle savedInstanceState)
	{
		super.onCreateInternal(savedInstanceState);
		// The controller must exist before loadUrl, because the client callbacks read it as soon
		// as the page starts loading.
		controller = new HtmlPermissionCallback(this);
		webView = (WebView) findViewById(R.id.generic_web_view);
		actionBarLayout = (RelativeLayout) findViewById(R.id.action_bar_layout);
		layoutLoadingView = (LoadingView) findViewById(R.id.loading_view);
		String title = getIntent().getStringExtra("title_key");

		contentUrl = getIntent().getStringExtra("content_key");
		interceptUrl = getIntent().getStringExtra("intercept_url");
		// Defaults to true when the caller omits the extra.
		hasHeader = getIntent().getBooleanExtra("has_header",true);


		backButton.setImageResource(R.drawable.close_tapbar);
		// A missing or empty title gives an empty title; otherwise the title is upper-cased with
		// the US locale, which keeps the result independent of the device language.
		setScreenTitles(!StringUtils.isEmpty(title) ? title.toUpperCase(Locale.US) : "", null);

		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		webView.setWebViewClient(new GenericHtmlWebViewClient(this));
		webView.setWebChromeClient(new GenericHtmlChromeClient(this));

		// The controller is passed as the callback for the location permission result.
		requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 6452, controller);

		webView.getSettings().setGeolocationDatabasePath(getApplicationContext().getFilesDir().getPath());

		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);

		webView.loadUrl(contentUrl);

		controller.configureCloseUrl(interceptUrl,hasHeader);
	}

	/**
	 * Package-private so that the WebView and Chrome clients in this package can reach the
	 * activity's controller.
	 */
	static HtmlPermissionCallback getController(GenericHtmlActivity activity)
	{
		return activity.controller;
	}

	@Override
	public final void onDisconnected()
	{
		controller.applyLayoutMode();
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.activity_generic_html;
	}

	@Override
	public final void onBackClicked()
	{
		controller.closeActivity();
	}

	@Override
	public final void onBackPressed()
	{
		// Back first steps through the WebView's own history and leaves the activity only when
		// there is none.
		if(webView.canGoBack())
		{
			webView.goBack();
		}
		else
		{
			super.onBackPressed();
		}
	}

	/**
	 * Enables or disables javascript geolocation in the web content.
	 */
	public final void setGeolocationEnabled(boolean enabled)
	{
		// Affects only the web content's geolocation setting, not the app's location permission.
		webView.getSettings().setGeolocationEnabled(enabled);
	}
}
