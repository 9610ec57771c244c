/*
 * Turns each platform location fix into a route point for the recording service and updates the
 * service's running totals. Fixes count only while the service holds a route. While paused, a fix
 * only marks the next segment as pause distance and may trigger auto-resume. Otherwise only fixes
 * with a non-zero accuracy under 20 are recorded. A recorded fix feeds the auto-pause timer, the
 * first-fix GPS check, the recent-points window for smoothed speed, acceleration and segment
 * distance, storage through the sync manager, and the max speed. Every fix that passes the route
 * check is then pushed to the service's messenger.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute.service;

import android.location.Location;
import android.os.Build;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLocation;
import com.cynovia.common.util.LocationUtils;

import config.AppConfig;

import location.LocationUpdateListener;

import soldania.RouteSyncManager;
import soldania.SoldaniaRouteUtils;

final class RecordLocationListener extends LocationUpdateListener {
    final SoldaniaRecordRouteService service;

    @Override
    public final void onLocationChanged(Location location) {
        // A fix that arrives before the route exists, or after stopRecording clears it, is dropped
        // with no update sent.
        if (SoldaniaRecordRouteService.getRoute(service) != null && location != null) {
            int accuracy = LocationUtils.UNKNOWN;
            SoldaniaLocation soldaniaLocation = new SoldaniaLocation(location, SoldaniaRecordRouteService.getRoute(service));
            final float currentLocationSpeed = soldaniaLocation.getSpeed();
            if (SoldaniaRecordRouteService.isPaused()) {
                // Set on every paused fix so that the first segment recorded after resuming is
                // booked as pause distance, not driven distance.
                SoldaniaRecordRouteService.setPausePending(service, true);
                // Check if it should resume
                service.checkAutoResume(currentLocationSpeed);

            } else {
                // Android reports accuracy in metres and gives 0 when the fix has none. For
                // example, accuracy 12 is recorded, while 25 or 0 is only passed on to the UI.
                if (location.getAccuracy() != 0 && location.getAccuracy() < 20) {

                    // Each accurate fix cancels the no-location countdown and restarts it when the
                    // speed is below the threshold.
                    SoldaniaRecordRouteService.handleAutoPause(currentLocationSpeed);

                    // Until a speed is seen, check for the Marshmallow GPS issue
                    if (SoldaniaRecordRouteService.isFirstLocation(service)) {
                        // The check ends at the first fix that carries a speed, or at once on any
                        // API level other than 23.
                        if (location.hasSpeed() || Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
                            SoldaniaRecordRouteService.clearFirstLocation(service);
                        }
                        // Minimum distance covered without any speed: flag a GPS issue
                        if (SoldaniaRecordRouteService.getTotalDistance(service) - SoldaniaRecordRouteService.getPauseDistance(service) > AppConfig.getConfig().getSoldania().getMinimumDistanceToSaveRoute() && SoldaniaRecordRouteService.isFirstLocation(service)) {
                            // Still on API 23 with no speed seen, yet driven distance (total minus
                            // pause, before this fix is added) is past the minimum needed to save
                            // a route: the GPS issue is flagged once and checking stops.
                            SoldaniaRecordRouteService.clearFirstLocation(service);
                            SoldaniaRecordRouteService.setGpsIssue(service);
                        }
                    }

                    // Counts only recorded fixes, not paused or inaccurate ones.
                    SoldaniaRecordRouteService.setLocationCount(service, SoldaniaRecordRouteService.getLocationCount(service) + 1);

                    SoldaniaRecordRouteService.getRecentLocations(service).add(soldaniaLocation);
                    // Index size-1 is the point just added, so smoothing and acceleration use it
                    // together with the earlier points the queue still holds.
                    soldaniaLocation.setFilteredSpeed(SoldaniaRouteUtils.calculateSmoothedSpeed(SoldaniaRecordRouteService.getRecentLocations(service).size() - 1, SoldaniaRecordRouteService.getRecentLocations(service)));

                    soldaniaLocation.setAcceleration(SoldaniaRouteUtils.calculateAcceleration(SoldaniaRecordRouteService.getRecentLocations(service).size() - 1, SoldaniaRecordRouteService.getRecentLocations(service)));

                    // Stored after filtered speed and acceleration are set, so the saved point
                    // carries both.
                    RouteSyncManager.getInstance().saveLocation(soldaniaLocation);

                    // Max speed uses the raw speed, not the filtered one.
                    if (currentLocationSpeed > SoldaniaRecordRouteService.getMaxSpeed(service)) {
                        SoldaniaRecordRouteService.setMaxSpeed(service, currentLocationSpeed);
                    }

                    float distance = SoldaniaRouteUtils.calculateDistanceAt(SoldaniaRecordRouteService.getRecentLocations(service).size() - 1, SoldaniaRecordRouteService.getRecentLocations(service));

                    SoldaniaRecordRouteService.setTotalDistance(service, SoldaniaRecordRouteService.getTotalDistance(service) + distance);
                    // The first segment after a pause counts as pause distance
                    if (SoldaniaRecordRouteService.getPausePending(service)) {
                        // For example, a 150 segment right after a pause adds 150 to both totals,
                        // which leaves the driven distance (total minus pause) unchanged.
                        SoldaniaRecordRouteService.setPauseDistance(service, SoldaniaRecordRouteService.getPauseDistance(service) + distance);
                        SoldaniaRecordRouteService.setPausePending(service, false);
                    }

                }
            }
            // Sent for every fix that passed the route check, paused or inaccurate ones included,
            // so the UI always gets the newest position.
            service.sendLocationUpdate(soldaniaLocation);
        }
    }

    RecordLocationListener(SoldaniaRecordRouteService service) {
        this.service = service;
    }
}
