/*
 * Carries out DRM provisioning and license key requests as HTTP POSTs for the player's DRM request
 * callback.
 */
package drm;

import android.media.MediaDrm;
import android.text.TextUtils;

import java.io.IOException;

import http.HttpUtil;

import player.DrmRequestCallback;

public final class WidevineMediaDrmCallback implements DrmRequestCallback
{
	private final String defaultLicenseUrl;
	
	public WidevineMediaDrmCallback()
	{
		defaultLicenseUrl = "https://proxy.uat.widevine.com/proxy?video_id=&provider=";
	}

	@Override
	public final byte[] executeProvisionRequest(MediaDrm.ProvisionRequest request) throws IOException
	{
		// The provisioning data goes into the URL as the signedRequest parameter, and the POST has
		// no body.
		String url = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData());
		return HttpUtil.executePost(url, null, null);
	}

	@Override
	public final byte[] executeKeyRequest(MediaDrm.KeyRequest request) throws IOException
	{
		String url = request.getDefaultUrl();
		// A key request without its own license URL falls back to the built-in default.
		if (TextUtils.isEmpty(url))
		{
			url = defaultLicenseUrl;
		}
		return HttpUtil.executePost(url, request.getData(), null);
	}
}
