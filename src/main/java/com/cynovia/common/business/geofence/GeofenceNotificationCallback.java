/*
 * Turns a loaded global config into a local notification for a geofence the user is dwelling in.
 * The title comes from the config translations, and the subtitle is a translated template filled
 * with the name taken from the first triggering geofence's request id. A pay action is added when
 * MobilePayment is enabled and the id carries the flag "1", and a loyalty action is added for the
 * SOL, SOL_NL or Sampus2 features. Each action and the content tap open MotoristWelcomeActivity
 * with a different DeepLinking extra. Before posting, the current time is saved in the
 * "geofencing" preferences under "lastPopupShown".
 */
package com.cynovia.common.business.geofence;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.ui.start.MotoristWelcomeActivity;
import com.cynovia.common.model.global.config.Feature;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import daldenia.LocationCheckin;
import notification.NotificationChannelHelper;
import util.StringUtils;

/**
 * Second step of the background chain, started by GeofencePopupCallback with the service as its
 * Context and the triggering geofences.
 */
final class GeofenceNotificationCallback extends DataCallback<GlobalConfig> {
	final GeofenceTransitionsIntentService service;

	final List geofences;

	GeofenceNotificationCallback(GeofenceTransitionsIntentService service, List geofences) {
		super();
		this.service = service;
		this.geofences = geofences;
	}

	@Override
	public final void onData(final GlobalConfig globalConfig) {
		// With a null config or inner config nothing happens, so no notification is posted and no
		// timestamp is stored.
		if (globalConfig != null && globalConfig.getConfig() != null) {
			int requestCode = service.DEFAULT_REQUEST_CODE;
			GeofenceTransitionsIntentService context = this.service;
			context.getClass();
			GAEvent.LocalNotificationsNotificationSend.send();
			NotificationCompat.Builder builder = NotificationChannelHelper.createNotificationBuilder(context);
			String title = globalConfig.translations.paymentsGeofencesNotifications.title;
			builder.setContentTitle(title);
			DeepLinking deepLink = new DeepLinking(null, "geofence_open");
			Intent intent = new Intent(context, MotoristWelcomeActivity.class);
			intent.putExtra("DeepLinking", deepLink);
			// Request code 0 with FLAG_UPDATE_CURRENT lets a later notification reuse this
			// PendingIntent and overwrite its extras. The actions use codes 1 and 2 so their
			// intents stay distinct from this one.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			builder.setContentIntent(contentIntent);
			List<FeatureEnum> features = new ArrayList<>();
			FeatureEnum featureEnum;
			// Only non-null feature values are collected, and the feature checks further down test
			// this list.
			for (Feature feature : globalConfig.getFeatures()) {
				if (feature.getFeature() != null) {
					featureEnum = feature.getFeature();
					features.add(featureEnum);
				}
			}
			String[] value = new String[0];
			String name = "";
			String text;
			String subtitleFormat;
			PendingIntent actionIntent;
			Object[] objects;
			// Precondition: the list holds at least one Geofence, and only the first one decides
			// the name and the pay flag.
			String geofenceId = ((Geofence) this.geofences.get(0)).getRequestId();
			String subtitle;
			if (features.contains(FeatureEnum.MobilePayment)) {
				LocationCheckin.getInstance().getClass();
				// The request id is split on "/!/". For example "Main St/!/1" gives ["Main St",
				// "1"], which enables the pay action, while "Main St" alone gives length 1 and
				// leaves it disabled.
				value = geofenceId.split("/!/");
				boolean payActionEnabled;
				if (value.length > 1) {
					payActionEnabled = "1".equals(value[1]);
				} else {
					payActionEnabled = false;
				}
				if (payActionEnabled) {
					DeepLinking payDeepLink = new DeepLinking(DeepLinkType.FuagGeofenceNotification, "geofence_fuag");
					Intent payIntent = new Intent(context, MotoristWelcomeActivity.class);
					payIntent.putExtra("DeepLinking", payDeepLink);
					text = globalConfig.translations.paymentsGeofencesActions.payFuag;
					// FLAG_ONE_SHOT allows this pay intent to be sent only once.
					actionIntent = PendingIntent.getActivity(context, 1, payIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
					builder.addAction(R.drawable.fuag_icon_uk, text, actionIntent);
					subtitle = globalConfig.translations.paymentsGeofencesNotifications.subtitleMpp;
					objects = new Object[1];
					LocationCheckin.getInstance().getClass();
					value = geofenceId.split("/!/");
					if (value.length > 0) {
						name = value[0];
					}
					objects[0] = name;
					// Fills the subtitleMpp template with the name, for example "Main St" in place
					// of its placeholder.
					name = StringUtils.format(subtitle, objects);
					subtitle = name;
				} else {
					// Without the pay flag the plain subtitle template is used, the same as when
					// MobilePayment is off.
					subtitleFormat = globalConfig.translations.paymentsGeofencesNotifications.subtitle;
					objects = new Object[1];
					LocationCheckin.getInstance().getClass();
					value = geofenceId.split("/!/");
					if (value.length > 0) {
						name = value[0];
					}
					objects[0] = name;
					name = StringUtils.format(subtitleFormat, objects);
					subtitle = name;
				}
			} else {
				subtitleFormat = globalConfig.translations.paymentsGeofencesNotifications.subtitle;
				objects = new Object[1];
				LocationCheckin.getInstance().getClass();
				value = geofenceId.split("/!/");
				if (value.length > 0) {
					name = value[0];
				}
				objects[0] = name;
				name = StringUtils.format(subtitleFormat, objects);
				subtitle = name;
			}
			builder.setContentText(subtitle);
			NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
			style.bigText(subtitle);
			builder.setStyle(style);
			// Any one of these three features is enough to add the loyalty action, which deep
			// links to the loyalty panel with request code 2.
			if (features.contains(FeatureEnum.SOL) || features.contains(FeatureEnum.SOL_NL) || features.contains(FeatureEnum.Sampus2)) {
				DeepLinking loyaltyDeepLink = new DeepLinking(DeepLinkType.LoyaltyPanel, "geofence_loyalty");
				Intent loyaltyIntent = new Intent(context, MotoristWelcomeActivity.class);
				loyaltyIntent.putExtra("DeepLinking", loyaltyDeepLink);
				actionIntent = PendingIntent.getActivity(context, 2, loyaltyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				String openLoyaltyLabel = globalConfig.translations.paymentsGeofencesActions.openLoyalty;
				builder.addAction(R.drawable.loyaltycard_icon, openLoyaltyLabel, actionIntent);
			}
			LocationCheckin locationCheckin = LocationCheckin.getInstance();
			long currentTimeMillis = System.currentTimeMillis();
			locationCheckin.getClass();
			// The show time is written with apply(), which saves in the background. The
			// notification then goes out under the fixed id 1010, so each new one replaces the
			// previous one.
			SharedPreferences.Editor editor = MotoristApplication.getInstance().getSharedPreferences("geofencing", Context.MODE_PRIVATE).edit();
			editor.putLong("lastPopupShown", currentTimeMillis);
			editor.apply();
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1010, builder.build());
		}
	}
}
