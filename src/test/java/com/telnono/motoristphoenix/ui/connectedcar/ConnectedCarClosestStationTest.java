/*
 * Runs the car-screen closest-station activity twice in one test while the car is reported
 * connected and moving. The first run is at a position near a station and the second at one far
 * from every station, and each waits for the text it should show. Each activity is built fresh
 * after its position is placed, so each lookup starts with that position already set.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData;
import garage.GarageState;

import com.cynovia.common.ui.shellmap.LocatorRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/**
 * Job 2: while driving, the car shows the nearest station the backend gives for the car's position;
 * far from any station it says none was found.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectedCarClosestStationTest {

    @Test
    public void theNearestStationForTheCarsPositionIsShown() throws Exception {
        CarScreens.setUp(true);
        MySpinServerSDK.sharedInstance().setConnected(true);
        MySpinServerSDK.sharedInstance().setVehicleData(MySpinServerSDK.VEHICLE_DATA_KEY_IS_MOVING, MySpinVehicleData.of("value", Boolean.TRUE));
        // The position is placed before the activity is built, because the station lookup happens
        // after setup and has to see this position.
        LocatorRun.placeDevice(52.3775, 4.9000);

        ConnectedCarClosestStationActivity station = Robolectric.buildActivity(ConnectedCarClosestStationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConnectedCarClosestStationActivity.class)).setup().get();
        // The test waits on the screen text instead of asserting straight away, because the
        // station name arrives only after the main looper has run.
        GarageState.idleUntil(() -> Screens.texts(station).contains("Motorist Amsterdam Centrum"));

        // Far from any station the car says so.
        LocatorRun.placeDevice(40.0, -100.0);
        // A second, new activity is built so that its own startup runs with the far-away position;
        // the first activity is left as it was.
        ConnectedCarClosestStationActivity none = Robolectric.buildActivity(ConnectedCarClosestStationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConnectedCarClosestStationActivity.class)).setup().get();
        GarageState.idleUntil(() -> Screens.texts(none).contains("No station found"));
        // The SDK's shared instance lives for the whole process, so the connection flag is set
        // back to false to avoid carrying a connected car into later tests.
        MySpinServerSDK.sharedInstance().setConnected(false);
    }
}
