/*
 * Handles geofence transition intents one at a time on the IntentService worker thread, and acts
 * only on dwell. Unless the "fromPopup" preference is set, a dwell either opens
 * GeofenceNotificationActivity over the resumed activity or, with no activity resumed, loads
 * general notifications and chains to GeofencePopupCallback. Enter and exit transitions do
 * nothing.
 */
package com.cynovia.common.business.geofence;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.ui.home.GeofenceNotificationActivity;
import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAScreen;
import daldenia.LocationCheckin;

import java.util.List;

public class GeofenceTransitionsIntentService extends IntentService {
	public static final int DEFAULT_REQUEST_CODE = 0;

	public GeofenceTransitionsIntentService() {
		super("GeofenceTransitionsIS");
	}

	@Override
	protected final void onHandleIntent(final Intent intent) {
		GeofencingEvent event = com.google.android.gms.location.GeofencingEvent.fromIntent(intent);
		// Events that report an error are dropped before the transition is read.
		if (event.hasError()) {
			return;
		}
		int transition = event.getGeofenceTransition();
		List<Geofence> geofences = event.getTriggeringGeofences();
		switch (transition) {
			case com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_DWELL:
				geofences.toString();
				//handle user in defined geofence
				LocationCheckin.getInstance().getClass();
				SharedPreferences preferences = MotoristApplication.getInstance().getSharedPreferences("geofencing", android.content.Context.MODE_PRIVATE);
				boolean closedPopup = preferences.getBoolean("fromPopup", false);
				// A true "fromPopup" flag skips both the popup and the notification path for this
				// dwell.
				if (!closedPopup) {
					if (BaseActivity.hasResumedActivity()) {
						// Even in the foreground the popup opens only when
						// GeofenceNotificationActivity allows it.
						if (GeofenceNotificationActivity.shouldShowGeofencePopup()) {
							GAScreen screen = GAScreen.findScreen(BaseActivity.getResumedActivity().getClass());
							// When no GAScreen matches the resumed activity's class, the screen
							// name is passed as an empty string.
							String screenName = screen == null ? "" : screen.name();
							Context context = BaseActivity.getResumedActivity();
							Intent popupIntent = new Intent(context, GeofenceNotificationActivity.class);
							popupIntent.putExtra("SCREEN_NAME_LABEL", screenName);
							context.startActivity(popupIntent);
						}
					} else {
						// With no resumed activity, the service itself becomes the Context for the
						// notification built later.
						NotificationsBusiness.loadGeneralNotifications(new GeofencePopupCallback(this, geofences));
					}
				}
				// In this method the "fromPopup" flag is cleared only when an activity is resumed.
				// A dwell arriving in the background leaves it set and is suppressed.
				if (BaseActivity.hasResumedActivity()) {
					LocationCheckin.getInstance().getClass();
					if (MotoristApplication.getInstance().getSharedPreferences("geofencing", android.content.Context.MODE_PRIVATE)
							.getBoolean("fromPopup", false)) {
						LocationCheckin.getInstance().getClass();
						SharedPreferences.Editor editor = MotoristApplication.getInstance()
								.getSharedPreferences("geofencing", android.content.Context.MODE_PRIVATE).edit();
						editor.putBoolean("fromPopup", false);
						editor.apply();
					}
				}
				break;
			case com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER:
				geofences.toString();
				break;
			case com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT:
				geofences.toString();
				break;
			default:
				break;
		}
	}
}
