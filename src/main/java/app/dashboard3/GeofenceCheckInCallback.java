/*
 * Runs when a location check-in finishes. It may open the geofence notification screen over the
 * owning card's activity, and it then stamps the current time in shared preferences. The stamp is
 * written whether or not the popup was shown. RalveTorCard.requestStationLookup reads the same
 * stamp to decide whether to start another check-in, so this write is what spaces check-ins apart.
 */
package app.dashboard3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.ui.home.GeofenceNotificationActivity;
import com.cynovia.common.util.googleanalitics.GAScreen;
import daldenia.LocationCheckin;

final class GeofenceCheckInCallback implements LocationCheckin.CheckinListener {
    final RalveTorCard owner;

    @Override
    public final void onFinish() {
        if (GeofenceNotificationActivity.shouldShowGeofencePopup()) {
            RalveTorCard card = owner;
            // The screen name passed on is the enum name of the analytics screen that matches the
            // activity class. It stays empty when no screen matches.
            GAScreen screen = GAScreen.findScreen(card.getActivity().getClass());
            String screenName = "";
            if (screen != null) {
                screenName = screen.name();
            }
            Context activity = card.getActivity();
            Intent intent = new Intent(activity, GeofenceNotificationActivity.class);
            intent.putExtra("SCREEN_NAME_LABEL", screenName);
            activity.startActivity(intent);
        }
        LocationCheckin.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // Mode 0 is the private preferences mode. The "geofencing" file and the "lastSLCheckIn"
        // key must match what RalveTorCard.requestStationLookup reads, or its one-hour gate would
        // always see 0 and check in on every lookup.
        SharedPreferences.Editor edit = MotoristApplication.getInstance().getSharedPreferences("geofencing", 0).edit();
        edit.putLong("lastSLCheckIn", currentTimeMillis);
        edit.apply();
    }

    GeofenceCheckInCallback(RalveTorCard owner) {
        this.owner = owner;
    }
}
