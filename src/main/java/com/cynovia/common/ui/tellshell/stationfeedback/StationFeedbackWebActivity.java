/*
 * Opens the station feedback web form in a WebView, with the optional selected station and the
 * current market's country and language in the URL. A StationFeedbackChromeClient calls the static
 * showLoading and hideLoading as the page loads, which toggle the loading view and its parent
 * layout. The activity also sends an analytics state on creation and supplies its own
 * no-connection message.
 */
package com.cynovia.common.ui.tellshell.stationfeedback;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.tellshell.common.TellShellFeedbackActivity;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import config.EnvironmentHolder;

public class StationFeedbackWebActivity
    extends TellShellFeedbackActivity
{
	/* ---------------------------------------------------------
	 * Fields
     * --------------------------------------------------------- */
    WebView webView;
	private PhoenixTextViewLoading contentLoadingView;
	

	/* ---------------------------------------------------------
	 * Life cycle
     * --------------------------------------------------------- */

	@Override
	protected final int getLayoutId() {
        return R.layout.activity_station_feedback_web;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);

		AdobeAnalyticsState.MotoristStationFeedback.send(AdobeAnalyticsHelper.createDefaultContextData()
				.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Settings));

		webView = (WebView) findViewById(R.id.station_feedback_webview);
		// Turns off hardware acceleration for the whole window, not just the WebView, because the
		// root view's layer type is changed.
		webView.getRootView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		contentLoadingView = findViewById(R.id.loadingContentImage);

		String title = com.cynovia.common.T.ralveTorStationFeedback.titleStationFeedback;
		setScreenTitles(title, null);

		String station = getIntent().getStringExtra("selected_station_for_feedback");
		// Assumes AppConfig.currentMarket is non-null here, unlike getFeedbackInfo, which checks it.
		String feedURL = feedbackSite() + AppConfig.currentMarket.getLocale().getISO3Country() + "/?sma=true&LanguageId=" + AppConfig.currentMarket.getIsoCode();

		// The station parameter is appended only when the launching intent carried the
		// "selected_station_for_feedback" extra.
		if (station != null){
			feedURL += "&s=" + station;
		}

		String postData =  new String(feedURL);

		// The form needs JavaScript, and overview mode zooms out so the page fits the screen width
		// on first load.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);

		// All WebView cookies are removed before loading, so the form does not start with cookies
		// from earlier sessions.
		CookieManager.getInstance().removeAllCookie();

		webView.setWebChromeClient(new StationFeedbackChromeClient(this));
		// Setting a plain WebViewClient keeps link navigation inside this WebView rather than
		// handing URLs to another app.
		webView.setWebViewClient(new WebViewClient());

		webView.loadUrl(feedURL);
    }

    /**
     * The station feedback site; a run whose services point at another host (the
     * motorist.backend.url setting) gets the form from that host.
     */
    private static String feedbackSite() {
        // Only whether the property is set is tested; the host itself comes from
        // EnvironmentHolder.getBackendUrl().
        return System.getProperty(EnvironmentHolder.BACKEND_URL_PROPERTY) != null
                ? EnvironmentHolder.getBackendUrl() + "/stationfeedback/" : "http://feedback.example/";
    }

    @Override
    protected final void resumeActivity()
    {
        super.resumeActivity();
        // Forwards the activity resume to the WebView so it continues the work it does while the
        // screen is visible.
        webView.onResume();
    }

    /* ---------------------------------------------------------
     * Main Methods
     * --------------------------------------------------------- */

	static void hideLoading(StationFeedbackWebActivity activity){
		((RelativeLayout)activity.contentLoadingView.getParent()).setVisibility(View.GONE );
		// The loading view's parent must be a RelativeLayout, since the cast would fail otherwise;
		// the parent is hidden along with the animation.
		activity.contentLoadingView.stopLoadingAnimation();
	}

	/**
	 * Static so the chrome client can call it with the activity it holds; mirrors hideLoading.
	 */
	static void showLoading(StationFeedbackWebActivity activity){
		((RelativeLayout)activity.contentLoadingView.getParent()).setVisibility(View.VISIBLE );
		activity.contentLoadingView.startLoadingAnimation();
	}


    /* ---------------------------------------------------------
	 * Overrides
	 * --------------------------------------------------------- */

	@Override
	public final void onFeedbackComplete() {
		// EMPTY HERE
	}

	/**
	 * Supplies the text the base activity shows when there is no connection.
	 */
	@Override
	protected final String getNoInternetMessage() {
        return com.cynovia.common.T.tellShellDashboard.textNoConnectionTell;
    }
}
