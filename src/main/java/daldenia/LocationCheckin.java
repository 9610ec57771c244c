package daldenia;

import android.location.Location;

import tasks.AddFavoriteTask;

import app.station.StationRepository;
import app.ralvetor.params.ClosestStationsParam;
import app.nortaren.StationStore;
import callback.RefreshCallback;

import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.ralvetor.Station;

import config.AppConfig;

import error.ServiceError;

/**
 * Singleton used to check if the device is located within the geofence radius of a station and trigger an automatic checkin if so.
 */
public final class LocationCheckin {

    /**
     * Created lazily by getInstance(); the check and assignment are not synchronized, so two
     * threads calling getInstance() at once may each build an instance.
     */
    private static LocationCheckin instance;


    public static LocationCheckin getInstance() {
        if (instance == null) {
            instance = new LocationCheckin();
        }
        return instance;
    }

    /**
     * Checks the device location to see if it should trigger a checkin and calls the listener's onFinish() method.
     *
     * @param location The Location object containing the device's location.
     * @param listener callback that will be called upon completion. It will be called only if the location object is within the geofence and the tracking feature is enabled.
     */
    public final void checkIn(Location location, final CheckinListener listener) {
        // A null location or a disabled CrmGeolocation feature returns at once, with no station
        // lookup and no listener call.
        if (location != null && AppConfig.isFeatureEnabled(FeatureEnum.CrmGeolocation)) {
            // Asks for the stations closest to the device's coordinates; the fetch is
            // asynchronous, so checkIn returns before any checkin happens.
            ClosestStationsParam param = new ClosestStationsParam(location.getLatitude(), location.getLongitude(), "0", 1);

            StationRepository stationRepository = StationRepository.getInstance();

            stationRepository.fetchStationsByRegion(param, new RefreshCallback<Station>() {
                @Override
                public void onRefresh(Station station) {
                    if (station != null) {
                        // Fallback radius in the same units as Location.distanceTo (metres), used
                        // when the local config has no CrmGeolocation block.
                        long stationRadius = 100L;
                        if (AppConfig.getConfig().getCrmGeolocation() != null) {
                            stationRadius = AppConfig.getConfig().getCrmGeolocation().getAutomaticCheckinRadius().longValue();
                        }

                        // Only a station at or inside the radius triggers the checkin; a station
                        // at exactly 100 metres with the default radius still counts.
                        if (location != null && location.distanceTo(station.getLocation()) <= stationRadius) {
                            station.getName();

                            // A fresh controller is built for every checkin, so no state carries
                            // over between calls.
                            AddFavoriteTask controller = new AddFavoriteTask(
                                new StationStore(), false
                            );
                            controller.execute(station);

                            // The listener is optional; it fires only after a checkin was started,
                            // never on failure or when out of range.
                            if (listener != null) {
                                listener.onFinish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(final ServiceError error) {
                    // A service error is swallowed, so the caller's listener is not told about it.
                    error.toString();
                }
            });
        }
    }

    /**
     * Protected rather than private, so subclasses and same-package code can still create
     * instances outside getInstance().
     */
    protected LocationCheckin() {
    }

    /**
     * When the geofence popup was last shown, in milliseconds since the epoch; 0 until it is shown.
     */
    private long timeOfPopupShown;

    public final long getLastPopupDisplayed() {
        return timeOfPopupShown;
    }

    public final void setTimeOfPopupShown(long time) {
        this.timeOfPopupShown = time;
    }

    public interface CheckinListener {
        public void onFinish();
    }
}
