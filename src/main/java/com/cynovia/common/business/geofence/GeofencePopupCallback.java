/*
 * First step of the background chain: if the general notifications check returns true, the global
 * config is loaded asynchronously and passed to GeofenceNotificationCallback.
 */
package com.cynovia.common.business.geofence;

import com.cynovia.common.business.ConfigBusiness;

import java.util.List;

import callback.DataCallback;

final class GeofencePopupCallback extends DataCallback<Boolean> {
	final GeofenceTransitionsIntentService service;

	final List geofences;

	GeofencePopupCallback(GeofenceTransitionsIntentService service, List geofences) {
		super();
		this.service = service;
		this.geofences = geofences;
	}

	@Override
	public final void onData(final Boolean jar) {
		// Only Boolean.TRUE goes on, so null or false ends the chain.
		if (Boolean.TRUE.equals(jar)) {
			int flags = service.DEFAULT_REQUEST_CODE;
			GeofenceTransitionsIntentService context = this.service;
			context.getClass();
			GeofenceNotificationCallback onResult = new GeofenceNotificationCallback(context, this.geofences);
			ConfigBusiness.loadConfigAsync(onResult);
		}
	}
}
