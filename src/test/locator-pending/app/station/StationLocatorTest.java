package app.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.cynovia.common.model.ralvetor.Station;

import app.ralvetor.filter.FuelFilter;
import app.ralvetor.params.ClosestStationsAroundLocationParam;
import callback.RefreshListener;
import error.ServiceError;
import places.autocomplete.PlaceDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The station locator's searches, through its repositories, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class StationLocatorTest {

    /** What a listener was given: data, or a failure. */
    private static final class Outcome<T> implements RefreshListener<T> {
        T data;
        ServiceError error;
        boolean done;

        @Override
        public void onRefresh(T t) {
            data = t;
            done = true;
        }

        @Override
        public void onFailure(ServiceError e) {
            error = e;
            done = true;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }

        Outcome<T> await() throws InterruptedException {
            for (int i = 0; i < 200 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("no answer", done);
            return this;
        }
    }

    /** A device position near Amsterdam Centraal, as the location service reports it. */
    private static Location deviceLocation() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.3791);
        location.setLongitude(4.9003);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    private static List<Station> nearby(ArrayList<FuelFilter> fuels) throws InterruptedException {
        Location location = deviceLocation();
        ClosestStationsAroundLocationParam param = new ClosestStationsAroundLocationParam(location.getLatitude(), location.getLongitude(), location, 50, 10);
        param.setFuels(fuels);
        Outcome<List<Station>> outcome = new Outcome<>();
        StationRepository.fetchStationsNearby(param, outcome, Boolean.FALSE);
        outcome.await();
        assertNull(outcome.error);
        return outcome.data;
    }

    @Test
    public void nearbyStationsComeNearestFirst() throws Exception {
        List<Station> stations = nearby(null);
        assertFalse(stations.isEmpty());
        assertEquals("AMS-001", stations.get(0).getId());
        for (int i = 1; i < stations.size(); i++) {
            assertTrue(stations.get(i - 1).getDistanceValue() <= stations.get(i).getDistanceValue());
        }
        // Utrecht and Rotterdam lie beyond the 50 km radius.
        for (Station station : stations) {
            assertFalse(station.getId().startsWith("RTM"));
        }
    }

    @Test
    public void fuelFilterShrinksTheList() throws Exception {
        int all = nearby(null).size();
        FuelFilter electric = new FuelFilter();
        electric.setId(30);
        ArrayList<FuelFilter> fuels = new ArrayList<>();
        fuels.add(electric);
        List<Station> charging = nearby(fuels);
        assertTrue(charging.size() < all);
        assertFalse(charging.isEmpty());
    }

    @Test
    public void placeSuggestionsMatchTheTypedText() throws Exception {
        Outcome<List<PlaceDescriptor>> outcome = new Outcome<>();
        PlacesSearch.getInstance().searchPredictions("amstel", outcome);
        outcome.await();
        assertNotNull(outcome.data);
        assertEquals("Amstelveen, Netherlands", outcome.data.get(0).getText());
    }

    @Test
    public void stationDetailsCarryFuelPrices() throws Exception {
        Station station = nearby(null).get(0);
        Outcome<Station> outcome = new Outcome<>();
        StationFetcher.fetchStation(station, outcome);
        outcome.await();
        assertNull(outcome.error);
        boolean priced = false;
        for (FuelFilter fuel : outcome.data.getFuels()) {
            priced |= fuel.getPrice() != null && fuel.getPrice() > 0;
        }
        assertTrue(priced);
    }
}
