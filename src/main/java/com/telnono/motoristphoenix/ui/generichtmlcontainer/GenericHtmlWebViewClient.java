/*
 * Forwards WebView navigation events to the HtmlPermissionCallback of GenericHtmlActivity. The
 * controller decides whether each URL is handled instead of being loaded, and page start and
 * finish are passed on as loading and content calls.
 */
package com.telnono.motoristphoenix.ui.generichtmlcontainer;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient which decides which URLs should load in the WebView, by overriding the 'shouldOverrideUrlLoading' method.
 */
final class GenericHtmlWebViewClient extends WebViewClient
{

	/** The Activity instance which manages the WebView instance. */
	final GenericHtmlActivity activity;

	GenericHtmlWebViewClient(GenericHtmlActivity activity)
	{
		this.activity = activity;
	}



	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request)
	{
		// Both overloads pass the same URL string to the controller, so the decision is the same
		// whichever overload the WebView calls.
		return GenericHtmlActivity.getController(activity).shouldOverrideUrl(request.getUrl().toString());
	}

	@Override
	@SuppressWarnings("deprecation")
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url)
	{
		return GenericHtmlActivity.getController(activity).shouldOverrideUrl(url);
	}

	@Override
	public final void onPageFinished(final WebView view, final String url)
	{
		// Runs after the page load finishes, and tells the controller to show the content.
		GenericHtmlActivity.getController(activity).showContent();
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon)
	{
		// Runs as each page load starts.
		GenericHtmlActivity.getController(activity).hideLoading();
	}


}
