package daldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cynovia.common.database.dao.ralvetor.StationDao;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.shellmap.LocatorRun;
import com.telnono.motoristphoenix.ui.home.GeofenceNotificationActivity;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.MarketState;

import java.sql.SQLException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Check-in: in a market with the CRM geolocation feature (NL), home's station card checks the
 * device in at the closest station when it stands within the check-in radius: the station is kept
 * as checked in at, the time of the check-in is recorded and the app's geofence popup comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationCheckinTest {

    @Test
    public void standingAtAStationChecksIn() throws Exception {
        MarketState.select("nl-NL", "NL", "nl");
        LocatorRun.placeDevice(52.3779, 4.9009);
        Robolectric.buildActivity(HomeActivity.class).setup();
        SharedPreferences geofencing = RuntimeEnvironment.getApplication().getSharedPreferences("geofencing", Context.MODE_PRIVATE);
        assertTrue(MarketState.idleUntil(() -> geofencing.getLong("lastSLCheckIn", 0) > 0, 10));
        // the app's geofence popup comes up over home
        boolean popup = false;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            popup |= GeofenceNotificationActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(popup);

        // kept as the station checked in at: a favourite not saved by hand (the saved list shows those)
        Station[] kept = new Station[1];
        Thread lookup = new Thread(() -> {
            try {
                // the check-in saves it in the background
                for (int i = 0; i < 50 && kept[0] == null; i++) {
                    kept[0] = new StationDao().selectByIdAndFavorite("AMS-001");
                    Thread.sleep(100);
                }
            } catch (SQLException | InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        lookup.start();
        lookup.join();
        assertEquals("Motorist Amsterdam Centrum", kept[0].getName());
        assertFalse(kept[0].getManualCheckIn());
    }
}
