/*
 * Links the generic HTML screen to the permission system. It holds a pending web geolocation
 * request until the fine location permission is answered, stores a close URL and a fullscreen
 * flag, and decides which URLs the screen handles itself. requestLocationPermission stores the
 * origin and callback that a later grant answers, and configureCloseUrl sets the state that
 * shouldOverrideUrl and applyLayoutMode read.
 */
package lorvavio;

import android.Manifest;
import android.webkit.GeolocationPermissions;

import com.telnono.motoristphoenix.ui.generichtmlcontainer.GenericHtmlActivity;
import com.cynovia.common.T;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.NoInternetViews;

import permission.PermissionCallback;

/**
 * Handles the location permission and page events of the generic HTML screen
 */
public final class HtmlPermissionCallback implements PermissionCallback
{
	private GeolocationPermissions.Callback geolocationCallback;
	private String                          origin;
	private String                          closeUrl;
	private boolean                         fullscreen;

	private GenericHtmlActivity activity;

	public HtmlPermissionCallback(GenericHtmlActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPermissionGranted(int perCode, String permission)
	{
		activity.setGeolocationEnabled(true);
		// A grant can arrive with no web request pending. The stored callback is answered only
		// when one exists, allowing the origin without retaining the choice.
		if (geolocationCallback != null)
		{
			geolocationCallback.invoke(origin, true, false);
		}
	}

	@Override
	public final void onPermissionDenied(int perCode, String permission)
	{
		// A denial only turns geolocation off on the screen and leaves the stored web callback
		// unanswered.
		activity.setGeolocationEnabled(false);
	}

	@Override
	public final String getRationaleText(int perCode, String permission)
	{
		return T.permissionsDetails.defaultText;
	}

	@Override
	public final String getNeverAskAgainText(int perCode, String permission)
	{
		return T.permissionsDetails.defaultTextNeverAskAgain;
	}

	public final void configureCloseUrl(String locCloseUrl, boolean locFullscreen)
	{
		if (!locFullscreen)
		{
			activity.hideActionBar();
		}
		closeUrl = locCloseUrl;
		fullscreen = locFullscreen;
	}

	public final void requestLocationPermission(String origin, GeolocationPermissions.Callback callback)
	{
		geolocationCallback = callback;
		this.origin = origin;
		// 6452 is the request code that comes back as perCode, and this object receives the
		// result.
		activity.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 6452, this);
	}

	public final void applyLayoutMode()
	{
		if (fullscreen)
		{
			NoInternetViews.showNoInternetClickable(activity.findViewById(android.R.id.content));
		}
		else
		{
			NoInternetViews.showNoInternet(activity.findViewById(android.R.id.content));
		}
	}

	public final boolean shouldOverrideUrl(String url)
	{
		// The match ignores case. Before configureCloseUrl runs, closeUrl is null and this test is
		// false for every URL.
		if (url.equalsIgnoreCase(closeUrl))
		{
			// close activity
			activity.finish();
			return true;
		}

		// A URL containing tel: or mailto: anywhere is handed to IntentUtils.openUrl, and
		// returning true marks it as handled here.
		if (url.contains("tel:") || url.contains("mailto:"))
		{
			IntentUtils.openUrl(activity, url);
			return true;
		}
		return false;
	}

	public final void closeActivity()
	{
		activity.finish();
	}

	public final void showContent()
	{
		activity.hideLoadingIndicator();
	}

	public final void hideLoading()
	{
		activity.hideLoadingIndicator();
	}

}
