/*
 * Records a drive end to end. Location permissions and both providers are set on the shadow
 * location manager, the drive screen is created, and the service it asked for is built and started
 * by hand. Ninety simulated GPS fixes are fed in and the distance shown is checked. The drive is
 * then stopped through its alerts, and the route details screen is built from the started intent.
 * Finally the test waits for the backend to list the journey and reads the stored route back to
 * check its upload flag.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute;

import account.Screens;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import callback.DataCallback;

import com.cynovia.common.T;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.ui.home.MarketState;
import com.telnono.motoristphoenix.ui.soldania.DriveScreens;
import com.telnono.motoristphoenix.ui.soldania.recordroute.service.SoldaniaRecordRouteService;
import com.telnono.motoristphoenix.ui.soldania.routedetails.SoldaniaRouteDetailsActivity;
import soldania.RouteSyncManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Record a journey: the drive screen starts the recording service, the points the location
 * manager reports become a route, and ending the drive keeps it, uploads it and opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class SoldaniaNewRouteActivityTest {

    @Test
    public void recordedPointsBecomeAnUploadedRoute() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        SoldaniaNewRouteActivity activity = Robolectric.buildActivity(SoldaniaNewRouteActivity.class).setup().get();
        // Robolectric records startService instead of running the service, so its intent is taken
        // here and onStartCommand is called directly; otherwise the service would never run.
        Intent started = shadowOf(app).getNextStartedService();
        SoldaniaRecordRouteService service = Robolectric.buildService(SoldaniaRecordRouteService.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        Screens.idle(2);

        // About 1.4 km north along a road at 15 m/s, one fix a second.
        long time = System.currentTimeMillis();
        for (int i = 0; i < 90; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // Each step adds 0.000135 degrees of latitude, about 15 m, which matches 15 m/s at one
            // fix a second. The 89 steps cover about 1336 m, which is about 0.83 mi and is shown
            // as 0.8 mi.
            fix.setLatitude(51.5000 + i * 0.000135);
            fix.setLongitude(-0.1200);
            fix.setSpeed(15f);
            fix.setAccuracy(5f);
            fix.setTime(time + i * 1000L);
            shadowOf(manager).simulateLocation(fix);
            Screens.idle(0.03);
        }
        Screens.idle(1);
        // in miles in the United Kingdom
        assertTrue(Screens.texts(activity), Screens.texts(activity).contains("0.8 mi"));

        // The first drive explains itself once.
        Screens.idle(0.3);
        Screens.clickText(activity, T.driveActiveJourney.firstJourneyAlertOkButton);
        Screens.idle(0.1);
        activity.findViewById(com.cynovia.sitibv.motorist.R.id.new_route_stop_button).performClick();
        Screens.idle(0.3);
        Screens.clickText(activity, T.driveGeneralAlerts.okButton);
        Screens.idle(0.1);
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        MarketState.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 20);
        // the details open as Android opens them, and save the stored route as they load it
        Intent details = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(SoldaniaRouteDetailsActivity.class, details).setup();
        // Polling the backend for any RouteId waits until a journey exists there before the list
        // is read.
        MarketState.idleUntil(() -> DriveScreens.backendHas("RouteId"), 20);
        String journeys = DriveScreens.backend("GET", "/apishell/v2/robbins/Journey/GetJourneys", null);
        assertTrue(journeys, journeys.contains("\"Distance\""));
        // the journeys list reads the stored route: uploaded, not "Not synchronised"
        Screens.idle(2);
        AtomicReference<SoldaniaRoute> stored = new AtomicReference<>();
        // Looks the route up by the backend route id carried in the details intent's route extra,
        // so the stored copy checked is the one just recorded.
        RouteSyncManager.getInstance().loadRouteFromDatabase(new DataCallback<SoldaniaRoute>() {
            @Override
            public void onData(SoldaniaRoute route) {
                stored.set(route);
            }
        }, ((SoldaniaRoute) details.getSerializableExtra("route")).getRobbinsRouteId());
        MarketState.idleUntil(() -> stored.get() != null, 10);
        assertTrue(stored.get().isUploaded());
    }
}
