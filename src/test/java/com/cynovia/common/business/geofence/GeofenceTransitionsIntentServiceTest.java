package com.cynovia.common.business.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynovia.common.ui.shellmap.LocatorRun;
import com.telnono.motoristphoenix.ui.home.MarketState;

import account.Screens;
import com.cynovia.common.ui.shellmap.RalveTorActivity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;
import com.telnono.motoristphoenix.ui.home.GeofenceNotificationActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Lingering at a station's geofence while the app is open brings up the app's geofence popup
 * over the screen in front. The event is the intent the location service sends.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionsIntentServiceTest {

    @Test
    public void dwellingAtAStationShowsThePopup() throws Exception {
        MarketState.select("nl-NL", "NL", "nl");
        LocatorRun.placeDevice(52.3536, 4.9344);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RalveTorActivity.class);
        start.putExtra("ModeArg", RalveTorActivity.Mode.NORMAL);
        RalveTorActivity screen = Robolectric.buildActivity(RalveTorActivity.class, start).setup().get();
        Screens.idle(1);

        Geofence station = new Geofence.Builder().setRequestId("AMS-003").setCircularRegion(52.3536, 4.9344, 200)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL).setLoiteringDelay(60000)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).build();
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) station));
        Intent event = new Intent();
        event.putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL);
        event.putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, event).handleIntent();

        Intent popup = shadowOf(screen).getNextStartedActivity();
        assertEquals(GeofenceNotificationActivity.class.getName(), popup.getComponent().getClassName());
        Robolectric.buildActivity(GeofenceNotificationActivity.class, popup).setup();
        Screens.idle(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
