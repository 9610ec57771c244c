package com.telnono.motoristphoenix.ui.generichtmlcontainer;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * A <code>WebChromeClient</code> that handles geolocation permission prompts.
 */
final class GenericHtmlChromeClient extends WebChromeClient
{
	/** The Activity instance which manages the WebView instance. */
	final GenericHtmlActivity activity;

	/**
	 * Creates an instance with a reference to the Activity which manages the WebView instance.
	 *
	 * @param activity the Activity which manages the WebView instance
	 */
	GenericHtmlChromeClient(GenericHtmlActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
	{
		// The geolocation prompt is forwarded to the controller, which must invoke the callback or
		// the page's location request stays pending.
		GenericHtmlActivity.getController(activity).requestLocationPermission(origin,callback);
	}
}
