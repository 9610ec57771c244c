/*
 * Static helpers that turn a recorded route's location samples into stored trip statistics, and
 * that persist or analyze routes on background tasks. analyzeRoute runs a fixed chain of stages
 * over one route. Each stage fills in a value only when it is missing or forceRecalculate is set:
 * duration, distance, smoothed speed and acceleration, origin and destination, harsh events,
 * smooth-trip score, rating and points. Later stages read what earlier stages wrote, so the order
 * matters: events need accelerations, the rating needs distance, events and the smooth score, and
 * points need the rating. Thresholds and weights are read from AppConfig's Soldania section, which
 * must be present for analysis to run.
 */
package soldania;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaRouteDao;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaUserInfoDao;
import com.telnono.motoristphoenix.model.soldania.SoldaniaEvent;
import com.telnono.motoristphoenix.model.soldania.SoldaniaEventType;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLocation;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRatingLevel;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.global.config.SoldaniaAcceleration;
import com.cynovia.common.model.global.config.SoldaniaDeceleration;
import com.cynovia.common.model.global.config.SoldaniaSmoothAccThreshold;
import com.cynovia.common.model.global.config.SoldaniaSmoothBrkThreshold;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.DataListener;
import config.AppConfig;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no per-route state; the only shared state is the two DAO instances below, used by every
 * caller.
 */
@Instrumented
@SuppressWarnings("unchecked")
public final class SoldaniaRouteUtils {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Created once when the class loads and shared by all callers; reached through the
     * package-private getters below rather than directly.
     */
    private static SoldaniaUserInfoDao userInfoDao = new SoldaniaUserInfoDao();
    private static SoldaniaRouteDao routeDao = new SoldaniaRouteDao();

    static SoldaniaRouteDao getRouteDao() { return routeDao; }

    static SoldaniaUserInfoDao getUserInfoDao() { return userInfoDao; }

    /**
     * Reverse-geocodes the route on a database task, then writes a copy that has no location or
     * event lists, so only the route summary goes through createOrUpdate. Saving happens only when
     * resolveOriginAndDestination reports a change. A route whose location list is empty, whose
     * origin and destination are both already set (without forcing), or whose lookup throws
     * IOException is not written, and false is delivered.
     */
    public static void saveRoute(SoldaniaRoute recordingRoute, DataListener<Boolean> listener) {
        AsyncTaskInstrumentation.execute(new DatabaseTask<SoldaniaRoute, Boolean>(listener) {
            @Override
            protected final Boolean dbOperation(SoldaniaRoute... params) throws SQLException {
                SoldaniaRoute route = params[0];
                if (resolveOriginAndDestination(false, route)) {
                    try {
                        // The lists are cleared on a clone so the caller's route still keeps its
                        // locations and events after the save.
                        SoldaniaRoute routeWithoutLocations = (SoldaniaRoute)route.clone();
                        routeWithoutLocations.setLocationList(null);
                        routeWithoutLocations.setEventList(null);
                        getRouteDao().createOrUpdate(routeWithoutLocations);
                        return true;
                    } catch (CloneNotSupportedException e) {
                        return false;
                    }
                }

                return false;
            }

            @Override
            protected final void doPostExecute(Boolean result) {
                // Runs after dbOperation and hands its Boolean to the listener given to saveRoute.
                ListenerTracker.deliverResult(listener, result);
            }
        }, recordingRoute);
    }

    /**
     * The route is the task's single parameter; forceRecalculate and the callback travel in the
     * task's constructor.
     */
    public static void analyzeRouteAsync(SoldaniaRoute route, boolean forceRecalculate, DataCallback callback) {
        AsyncTaskInstrumentation.execute(new SaveRecordingRouteTask(callback, forceRecalculate), route);
    }

    /**
     * Returns the change in filtered speed per second between this sample and the previous one,
     * using millisecond timestamps. The first three positions, and any out-of-range position, give
     * 0. Example: filtered speeds 10 then 12 with timestamps 1000 ms apart give 2 / 1.0 = 2.
     * Filtered speeds must already be set on both samples, so analyzeRoute sets them in the same
     * pass before calling this.
     */
    public static float calculateAcceleration(int position, List<SoldaniaLocation> locations) {
        float acceleration = 0;
        if(locations.size() > 3 && position >= 3 && position < locations.size()) {
            final float timeDeltaThreshold = 0.1f;
            acceleration = locations.get(position).getFilteredSpeed() - locations.get(position - 1).getFilteredSpeed();

            float timeDelta = locations.get(position).getTimestamp() - locations.get(position - 1).getTimestamp();
            timeDelta /= 1000f;

            // Clamps tiny or zero gaps, such as duplicate timestamps, to 0.1 s so the division
            // cannot blow up. A 2 m/s change over 20 ms becomes 2 / 0.1 = 20 rather than 100.
            if(timeDelta < timeDeltaThreshold) {
                timeDelta = timeDeltaThreshold;
            }

            acceleration = acceleration / timeDelta;
        }

        return acceleration;
    }
    
    /**
     * Returns the metres between this sample and the one before it, or 0 at position 0; summing
     * this over all positions gives the path length.
     */
    public static float calculateDistanceAt(int position, List<SoldaniaLocation> locations) {
        float distance = 0;
        if (position != 0 && locations.size() >= 2) {
            SoldaniaLocation previousLocation =  locations.get(position - 1);
            SoldaniaLocation currentLocation = locations.get(position);           
            distance = distanceBetween(previousLocation, currentLocation);
        }   

        return distance;
    }
    
    /**
     * Copies both samples into platform Location objects so the platform's distanceTo does the
     * geodesic calculation, giving metres.
     */
    public static float distanceBetween(SoldaniaLocation fromLoc, SoldaniaLocation toLoc) {
        Location previousLocation = new Location("SoldaNia");
        previousLocation.setLatitude(fromLoc.getLatitude());
        previousLocation.setLongitude(fromLoc.getLongitude());
        previousLocation.setAltitude(fromLoc.getAltitude());
        Location currentLocation = new Location("SoldaNia");
        currentLocation.setLatitude(toLoc.getLatitude());
        currentLocation.setLongitude(toLoc.getLongitude());
        currentLocation.setAltitude(toLoc.getAltitude());
        return previousLocation.distanceTo(currentLocation);
    }

    /**
     * Moving average of the raw speed over this sample and the two before it, from position 3 on.
     * Speeds 9, 10 and 11 give 10. Earlier positions keep their raw speed unchanged.
     */
    public static float calculateSmoothedSpeed(int position, List<SoldaniaLocation> locations) {
        SoldaniaLocation currentLocation = locations.get(position);

        float speed = currentLocation.getSpeed();

        if(locations.size() > 3 && position >= 3 && position < locations.size()) {
            speed += locations.get(position - 1).getSpeed();
            speed += locations.get(position - 2).getSpeed();
            speed /= 3;
        }

        return speed;
    }

    /**
     * Returns whether any stage changed the route. It returns false without touching anything when
     * the Soldania config is absent or the route is already marked analyzed; forceRecalculate does
     * not bypass that analyzed flag.
     */
    public static boolean analyzeRoute(SoldaniaRoute route, SoldaniaUserInfo userInfo, boolean forceRecalculate) {
        if(AppConfig.getConfig().getSoldania() == null) {
            return false;
        }

        if (route.isAnalyzed()) {
            return false;
        }

        boolean hasChanges = false;

        List<SoldaniaLocation> locationList = route.getLocationList();
        // Dates are filled only when missing, but duration is recomputed whenever this block runs.
        // Example: start 0 ms, end 600000 ms, pause 60000 ms gives a duration of 540000 ms; a null
        // pause counts as 0.
        if (!locationList.isEmpty() && (forceRecalculate || route.getStartDate() == null || route.getEndDate() == null || route.getDuration() == null)) {
            SoldaniaLocation startLoc = locationList.get(0);
            SoldaniaLocation endLoc = locationList.get(locationList.size() - 1);

            if (route.getStartDate() == null) {
                route.setStartDate(new Date(startLoc.getTimestamp()));
            }
            if (route.getEndDate() == null) {
                route.setEndDate(new Date(endLoc.getTimestamp()));
            }
            long pauseDuration = (route.getPauseDuration() == null) ? 0 : route.getPauseDuration();
            route.setDuration(route.getEndDate().getTime() - route.getStartDate().getTime() - pauseDuration);
            hasChanges = true;
        }
        // update distance, subtract pause distance
        locationList = route.getLocationList();
        // Position 0 contributes nothing, so the loop sums exactly size - 1 segments before the
        // pause distance is removed and the total is rounded to whole metres.
        if (!locationList.isEmpty() && (forceRecalculate || route.getDistance() == null)) {
            float distance = 0;
            for (int pos = 0; pos < locationList.size(); pos++) {
                distance += calculateDistanceAt(pos, locationList);
            }
            distance -= route.getPauseDistance() != null ? route.getPauseDistance() : 0;
            route.setDistance(Math.round(distance));
            hasChanges = true;
        }

        // update acceleration, filtered speed
        List<SoldaniaLocation> locationList1 = route.getLocationList();
        // Because && binds tighter than ||, forcing always reruns this pass. Otherwise it runs
        // only for two or more samples whose first sample still lacks acceleration or filtered
        // speed. Each sample's filtered speed is set before its acceleration, which reads filtered
        // speeds of this and the previous sample.
        if ( forceRecalculate || (locationList1.size() >= 2) && (locationList1.get(0).getAcceleration() == null || locationList1.get(0).getFilteredSpeed() == null)) {
            for(int i = 0; i < locationList1.size(); ++i) {
                SoldaniaLocation currentLocation = locationList1.get(i);
                currentLocation.setFilteredSpeed(calculateSmoothedSpeed(i, locationList1));
                currentLocation.setAcceleration(calculateAcceleration(i, locationList1));
            }
            route.setLocationList(locationList1);

            hasChanges = true;
        }

        // Run here so origin and destination are filled during analysis as well as on save; a
        // blocking geocoder lookup makes this method unsuitable for the main thread.
        hasChanges |= resolveOriginAndDestination(forceRecalculate, route);

        List<SoldaniaLocation> locationList2 = route.getLocationList();

        // Harsh-event detection rebuilds the whole event list when forced or when no events exist
        // yet; earlier events are replaced, not merged.
        if (!locationList2.isEmpty() && (forceRecalculate || route.getEventList().isEmpty())) {
            ArrayList<SoldaniaEvent> eventList = new ArrayList<>();
            SoldaniaEvent currEvent = null;
            // The counters measure how many locations have passed since an event of each kind was
            // last active. Starting at 5 and incrementing before use makes them 6 at the first
            // sample, so the first event is always a new one.
            int accEventsFilter = 5;
            int brkEventsFilter = 5;

            for(int i = 0; i < locationList2.size(); ++i) {
                accEventsFilter++;
                brkEventsFilter++;
                SoldaniaLocation currentLocation = locationList2.get(i);

                SoldaniaEventType newEventType = null;
                float threshold;
                // Strictly positive acceleration is tested against the acceleration limits; zero
                // and negative values go to the braking branch.
                if (currentLocation.getAcceleration() > 0) {
                    float acceleration = currentLocation.getAcceleration();
                    // Filtered speed times 3.6, the m/s-to-km/h factor, is the speed that the
                    // limit tables are indexed by.
                    float speed = currentLocation.getFilteredSpeed() * 3.6f;

                    List<SoldaniaAcceleration> accelerationLimits = AppConfig.getConfig().getSoldania().getAccelerationLimits();

                    if (accelerationLimits != null && !accelerationLimits.isEmpty()) {
                        // Runs size + 1 times to cover size + 1 speed bands. The first band reuses
                        // the first entry's limit from speed 0 up, and the last reuses the last
                        // entry's limit up to Float.MAX_VALUE, so any non-negative speed falls in
                        // exactly one band.
                        for (int j = 0; j <= accelerationLimits.size(); j++) {
                            SoldaniaAcceleration start, end;
                            if (j == 0) {
                                end = accelerationLimits.get(j);
                                start = new SoldaniaAcceleration(0f, end.getLimit());
                            } else if (j == accelerationLimits.size()) {
                                start = accelerationLimits.get(j - 1);
                                end = new SoldaniaAcceleration(Float.MAX_VALUE, start.getLimit());
                            } else {
                                start = accelerationLimits.get(j - 1);
                                end = accelerationLimits.get(j);
                            }
                            if (speed >= start.getSpeed() && (speed < end.getSpeed())) {
                                // The limit is linearly interpolated inside the band. Example:
                                // entries (20 km/h, 3) and (60 km/h, 2) at 40 km/h give a factor
                                // of 0.5 and a threshold of (2 - 3) * 0.5 + 3 = 2.5, so an
                                // acceleration of 2.8 is harsh.
                                float interpolationFactor = (speed - start.getSpeed()) / (end.getSpeed() - start.getSpeed());
                                threshold = ((end.getLimit() - start.getLimit()) * interpolationFactor) + start.getLimit();
                                if(acceleration > threshold) {
                                    // Speed at or below the configured low-speed limit picks the
                                    // first type, otherwise the second.
                                    newEventType = (speed <= AppConfig.getConfig().getSoldania().getLowSpeedLimit()) ? SoldaniaEventType.hals : SoldaniaEventType.hahs;
                                }
                                // Only the first matching band is tested; a speed that matches no
                                // band, such as a negative one, yields no event.
                                break;
                            }
                        }
                    }


                } else {
                    float breakAcceleration = currentLocation.getAcceleration();

                    float speed = currentLocation.getFilteredSpeed() * 3.6f;

                    List<SoldaniaDeceleration> decelerationLimits = AppConfig.getConfig().getSoldania().getDecelerationLimits();
                    if (decelerationLimits != null && !decelerationLimits.isEmpty()) {
                        for (int j = 0; j <= decelerationLimits.size(); j++) {
                            SoldaniaDeceleration start, end;
                            if (j == 0) {
                                end = decelerationLimits.get(j);
                                start = new SoldaniaDeceleration(0f, end.getLimit());
                            } else if (j == decelerationLimits.size()) {
                                start = decelerationLimits.get(j - 1);
                                end = new SoldaniaDeceleration(Float.MAX_VALUE, start.getLimit());
                            } else {
                                start = decelerationLimits.get(j - 1);
                                end = decelerationLimits.get(j);
                            }
                            if (speed >= start.getSpeed() && (speed < end.getSpeed())) {
                                float interpolationFactor = (speed - start.getSpeed()) / (end.getSpeed() - start.getSpeed());
                                threshold = ((end.getLimit() - start.getLimit()) * interpolationFactor) + start.getLimit();
                                // Braking values are negative, so a harsh brake is one below, that
                                // is more negative than, the interpolated limit.
                                if (breakAcceleration < threshold) {
                                    newEventType = (speed <= AppConfig.getConfig().getSoldania().getLowSpeedLimit()) ? SoldaniaEventType.hbls : SoldaniaEventType.hbhs;
                                }
                                break;
                            }
                        }
                    }
                }

                // A sample with no harsh reading closes any open event. The sample is added as the
                // event's last point, the event is stored, and the counter for its kind is reset
                // so the five-location resume window counts from here.
                if(newEventType == null) {
                    if(currEvent != null) {
                        if(SoldaniaEventType.isAccelerationEvent(currEvent.getType())) {
                            accEventsFilter = 0;
                        } else if(SoldaniaEventType.isBrakeEvent(currEvent.getType())) {
                            brkEventsFilter = 0;
                        }

                        currEvent.addLocation(currentLocation);
                        eventList.add(currEvent);
                        currEvent = null;
                    }
                } else if(currEvent == null) {
                    // an event of the same kind that ended within the last 5 locations is resumed
                    if(SoldaniaEventType.isAccelerationEvent(newEventType)) {
                        // A new event starts unless an acceleration event was active within the
                        // last five locations and is the last stored event. When the counter is 5
                        // or less with no open event, an event has already been stored, so the
                        // list is never empty when get is reached.
                        if(accEventsFilter > 5 || !SoldaniaEventType.isAccelerationEvent(eventList.get(eventList.size()-1).getType())) {
                            currEvent = new SoldaniaEvent();
                            currEvent.setType(newEventType);
                            currEvent.addLocation(currentLocation);
                        } else {
                            // The last event in the list is an acceleration event that just
                            // ended, so it is resumed.
                            currEvent = eventList.remove(eventList.size()-1);
                            currEvent.addLocation(currentLocation);
                        }
                        accEventsFilter = 0;
                    } else if(SoldaniaEventType.isBrakeEvent(newEventType)) {
                        if(brkEventsFilter > 5 || !SoldaniaEventType.isBrakeEvent(eventList.get(eventList.size()-1).getType())) {
                            currEvent = new SoldaniaEvent();
                            currEvent.setType(newEventType);
                            currEvent.addLocation(currentLocation);
                        } else {
                            currEvent = eventList.remove(eventList.size()-1);
                            currEvent.addLocation(currentLocation);
                        }
                        brkEventsFilter = 0;
                    }
                } else if(SoldaniaEventType.areSimilarTypes(newEventType, currEvent.getType())) {
                    if(SoldaniaEventType.isAccelerationEvent(newEventType)) {
                        currEvent.setType(newEventType);
                        currEvent.addLocation(currentLocation);
                        accEventsFilter = 0;
                    } else if(SoldaniaEventType.isBrakeEvent(newEventType)) {
                        currEvent.addLocation(currentLocation);
                        brkEventsFilter = 0;
                    }
                } else {
                    // A reading of a different kind stores the open event without this sample and
                    // starts a fresh event at it.
                    eventList.add(currEvent);
                    currEvent = new SoldaniaEvent();
                    currEvent.setType(newEventType);
                    currEvent.addLocation(currentLocation);
                    if(SoldaniaEventType.isAccelerationEvent(newEventType)) {
                        accEventsFilter = 0;
                    } else if(SoldaniaEventType.isBrakeEvent(newEventType)) {
                        brkEventsFilter = 0;
                    }
                }
            }

            // An event still open at the last sample is kept, even though it never received a
            // closing sample.
            if(currEvent != null) {
                eventList.add(currEvent);
            }

            route.setEventList(eventList);
            int accelerationCount = 0;
            int brakingCount = 0;

            for (SoldaniaEvent event : eventList) {
                if (SoldaniaEventType.isAccelerationEvent(event.getType())) {
                    accelerationCount++;
                } else if (SoldaniaEventType.isBrakeEvent(event.getType())) {
                    brakingCount++;
                }
            }
            // These counts match the number of stored events per kind; resumed events count once,
            // not once per resumption.
            route.setHarshAccelerationCount(accelerationCount);
            route.setHarshBrakingCount(brakingCount);
            hasChanges = true;
        }

        // smooth trip score
        List<SoldaniaLocation> locationList4 = route.getLocationList();
        List<SoldaniaSmoothAccThreshold> smoothAccThreshold = AppConfig.getConfig().getSoldania().getSmoothAccelerationThresholds();
        List<SoldaniaSmoothBrkThreshold> smoothBrkThreshold = AppConfig.getConfig().getSoldania().getSmoothBrakingThresholds();
        // The smooth-trip score needs both smooth threshold tables to be non-empty; otherwise it
        // stays as it was, and the rating later treats a null score as 0.
        if (!locationList4.isEmpty() && (forceRecalculate || route.getSmoothTripScore() == null) && smoothAccThreshold != null && !smoothAccThreshold.isEmpty() && smoothBrkThreshold != null && !smoothBrkThreshold.isEmpty()) {
            int tripLocations = 0;
            int smoothTripLocations = 0;
            float smoothEventDistance = 0;
            int smoothEventsAtLocation = 0;
            for (int i = 0; i < locationList4.size(); i++) {
                SoldaniaLocation current = locationList4.get(i);
                boolean isSmoothEventCurrent = false;
                // Samples are flagged with the same banded interpolation as harsh events but
                // against the smooth tables. Exactly zero acceleration is never flagged, unlike in
                // harsh detection where it takes the braking path.
                if (current.getAcceleration() > 0) {
                    float acceleration = current.getAcceleration();
                    float speed = current.getFilteredSpeed() * 3.6f;

                    List<SoldaniaSmoothAccThreshold> smoothAccelerationThresholds = AppConfig.getConfig().getSoldania().getSmoothAccelerationThresholds();
                    if (smoothAccelerationThresholds != null && !smoothAccelerationThresholds.isEmpty()) {
                        for (int j = 0; j <= smoothAccelerationThresholds.size(); j++) {
                            SoldaniaSmoothAccThreshold start, end;
                            if (j == 0) {
                                end = smoothAccelerationThresholds.get(j);
                                start = new SoldaniaSmoothAccThreshold(0f, end.getThreshold());
                            } else if (j == smoothAccelerationThresholds.size()) {
                                start = smoothAccelerationThresholds.get(j - 1);
                                end = new SoldaniaSmoothAccThreshold(Float.MAX_VALUE, start.getThreshold());
                            } else {
                                start = smoothAccelerationThresholds.get(j - 1);
                                end = smoothAccelerationThresholds.get(j);
                            }
                            if (speed >= start.getSpeedRange() && speed < end.getSpeedRange()) {
                                float interpolationFactor = (speed - start.getSpeedRange()) / (end.getSpeedRange() - start.getSpeedRange());
                                float threshold = ((end.getThreshold() - start.getThreshold()) * interpolationFactor) + start.getThreshold();
                                isSmoothEventCurrent = acceleration > threshold;
                                break;
                            }
                        }
                    }

                    if(isSmoothEventCurrent) {
                        current.setSmoothEvent(true);
                        smoothEventsAtLocation++;
                    } else {
                        current.setSmoothEvent(false);
                    }

                } else if (current.getAcceleration() < 0) {
                    float breakAcceleration = current.getAcceleration();

                    float speed = current.getFilteredSpeed() * 3.6f;

                    List<SoldaniaSmoothBrkThreshold> smoothBrakingThresholds = AppConfig.getConfig().getSoldania().getSmoothBrakingThresholds();
                    if (smoothBrakingThresholds != null && !smoothBrakingThresholds.isEmpty()) {
                        for (int j = 0; j <= smoothBrakingThresholds.size(); j++) {
                            SoldaniaSmoothBrkThreshold start, end;
                            if (j == 0) {
                                end = smoothBrakingThresholds.get(j);
                                start = new SoldaniaSmoothBrkThreshold(0f, end.getThreshold());
                            } else if (j == smoothBrakingThresholds.size()) {
                                start = smoothBrakingThresholds.get(j - 1);
                                end = new SoldaniaSmoothBrkThreshold(Float.MAX_VALUE, start.getThreshold());
                            } else {
                                start = smoothBrakingThresholds.get(j - 1);
                                end = smoothBrakingThresholds.get(j);
                            }
                            if (speed >= start.getSpeedRange() && speed < end.getSpeedRange()) {
                                float interpolationFactor = (speed - start.getSpeedRange()) / (end.getSpeedRange() - start.getSpeedRange());
                                float threshold = ((end.getThreshold() - start.getThreshold()) * interpolationFactor) + start.getThreshold();
                                isSmoothEventCurrent = breakAcceleration < threshold;
                                break;
                            }
                        }
                    }

                    if (isSmoothEventCurrent) {
                        current.setSmoothEvent(true);
                        smoothEventsAtLocation++;
                    } else {
                        current.setSmoothEvent(false);
                    }
                } else {
                    current.setSmoothEvent(false);
                }


                // Running sum of segment lengths, trimmed below so it covers only the current
                // window.
                if( i > 0) {
                    smoothEventDistance += distanceBetween(locationList4.get(i-1), current);
                }

                int locationsNo   = AppConfig.getConfig().getSoldania().getSmoothEventCalculationLocationPoints();
                float avgSpeedThreshold = AppConfig.getConfig().getSoldania().getMinimumAverageSpeed();

                // The window spans samples i - locationsNo through i, which is locationsNo
                // segments. Before sample index locationsNo no smooth value is set and the sample
                // is not counted in the score.
                if(i >= locationsNo) {
                    SoldaniaLocation locationBack = locationList4.get(i - locationsNo);
                    if(i > locationsNo) {
                        // slide the window: drop the location that just left it
                        SoldaniaLocation locationForward = locationList4.get(i - locationsNo - 1);
                        // Only the sample leaving the window is removed; the one at i -
                        // locationsNo stays as the window's first sample.
                        smoothEventsAtLocation -= locationForward.isSmoothEvent() ? 1 : 0;
                        smoothEventDistance -= distanceBetween(locationForward, locationBack);
                    }

                    float timeDiffInSeconds = (current.getTimestamp() - locationBack.getTimestamp()) / 1000f;

                    // Metres per second over the window times 3.6 gives km/h.
                    float averageSpeed = (smoothEventDistance / timeDiffInSeconds) * 3.6f;

                    float smoothEventsAverage = 0;

                    if(averageSpeed >= avgSpeedThreshold) {
                        // Flagged samples per kilometre of window distance, computed only when the
                        // window's average speed meets the configured minimum, so slow stretches
                        // score 0. Example: 4 flagged samples over 800 m give 4 / 0.8 = 5.
                        smoothEventsAverage = smoothEventsAtLocation / (smoothEventDistance / 1000);
                    }

                    float highThreshold = AppConfig.getConfig().getSoldania().getSmoothEventsHighThreshold();
                    float lowThreshold = AppConfig.getConfig().getSoldania().getSmoothEventsLowThreshold();

                    int smoothValue = 0;

                    // Above the high threshold scores 2, above the low one 1, otherwise 0; only
                    // zero versus non-zero affects the trip score.
                    if(smoothEventsAverage > highThreshold) {
                        smoothValue = 2;
                    } else if(smoothEventsAverage > lowThreshold) {
                        smoothValue = 1;
                    }

                    current.setSmoothValue(smoothValue);

                    tripLocations++;
                    if(smoothValue != 0) {
                        smoothTripLocations++;
                    }
                }
            }

            // The score is the percentage of scored windows with smooth value 0, for example 40 of
            // 50 gives 80. A route too short to form any window scores 100.
            int smoothTripScore = 100;
            if(tripLocations > 0) {
                smoothTripScore = tripLocations - smoothTripLocations;
                smoothTripScore = Math.round((smoothTripScore / (tripLocations * 1.0f)) * 100);
            }

            route.setSmoothTripScore(smoothTripScore);
            hasChanges = true;
        }

        List<SoldaniaLocation> locationList5 = route.getLocationList();
        // The rating is built from the stored event list and smooth score, so it reflects the
        // events of this run when that stage ran, or of an earlier analysis otherwise.
        if (!locationList5.isEmpty() && (forceRecalculate || route.getRating() == null)) {
            int accHarshEvents = 0;
            int brkHarshEvents = 0;
            for (SoldaniaEvent event : route.getEventList()) {
                if (SoldaniaEventType.isAccelerationEvent(event.getType())) {
                    accHarshEvents++;
                }
                if (SoldaniaEventType.isBrakeEvent(event.getType())) {
                    brkHarshEvents++;
                }
            }
            float accThreshold = AppConfig.getConfig().getSoldania().getHarshAccelerationMinimumEvents();
            float brkThreshold = AppConfig.getConfig().getSoldania().getHarshBrakingMinimumEvents();

            // Missing weights default to 30 for acceleration, 30 for braking and 40 for the smooth
            // score, which sum to 100 so the rating stays on a 0 to 100 scale when each part is at
            // most 100.
            float accWeight = AppConfig.getConfig().getSoldania().getHarshAccelerationWeighting() == null ? 30 : AppConfig.getConfig().getSoldania().getHarshAccelerationWeighting();
            float brkWeight = AppConfig.getConfig().getSoldania().getHarshBrakingWeighting() == null ? 30 : AppConfig.getConfig().getSoldania().getHarshBrakingWeighting();
            float bingoWeight = AppConfig.getConfig().getSoldania().getSmoothEventWeighting() == null ? 40 : AppConfig.getConfig().getSoldania().getSmoothEventWeighting();

            float resourcePerformanceCorrectionMultiplier = AppConfig.getConfig().getSoldania().getDistancePerformanceCorrectionMult();
            float resourcePerformanceCorrectionPower = AppConfig.getConfig().getSoldania().getDistancePerformanceCorrectionPower();

            int smoothTripScore;
            // Without a positive distance, events per distance cannot be formed, so the rating is
            // 0 and the harsh percentages are left unchanged.
            if (route.getDistance() == null || route.getDistance() <= 0) {
                route.setRating(0);
            } else {
                float distance100km = route.getDistance() / 1000.0f / 100.0f;

                float accPercentage;
                float brkPercentage;
                float smoothTripScorePercentage;

                // Events per 100 km, scaled by multiplier * km^power. Example: 50000 m is 0.5
                // units of 100 km, so 1 event with multiplier 1 and power 0 gives a performance of
                // 2.
                float accPerformance = (float)(accHarshEvents / distance100km * (resourcePerformanceCorrectionMultiplier * Math.pow((double)(route.getDistance() / 1000f), (double)resourcePerformanceCorrectionPower)));
                float brkPerformance = (float)(brkHarshEvents / distance100km * (resourcePerformanceCorrectionMultiplier * Math.pow((double)(route.getDistance() / 1000f), (double)resourcePerformanceCorrectionPower)));

                // At or under the threshold scores 100; above it the score falls in proportion. A
                // braking performance of 6 against a threshold of 4 gives 4 / 6 * 100, about 66.7.
                if (accPerformance <= accThreshold) {
                    accPercentage = 100;
                } else {
                    accPercentage = (accThreshold/accPerformance)*100;
                }

                if(brkPerformance <= brkThreshold) {
                    brkPercentage = 100;
                } else {
                    brkPercentage = (brkThreshold/brkPerformance)*100;
                }

                if(route.getSmoothTripScore() != null) {
                    smoothTripScore = route.getSmoothTripScore();
                    smoothTripScorePercentage = smoothTripScore;
                } else {
                    smoothTripScorePercentage = 0;
                }

                route.setHarshAccelerationPercentage(accPercentage);
                route.setHarshBreakingPercentage(brkPercentage);

                // Example: braking 66.7, acceleration 100 and smooth score 80 with default weights
                // give 20 + 30 + 32 = 82.
                int rating = Math.round((brkPercentage * brkWeight)/100 + (accPercentage * accWeight)/100 + (smoothTripScorePercentage * bingoWeight)/100);
                route.setRating(rating);
            }

            hasChanges = true;
        }

        // Points are recomputed when forced, missing or 0, using the rating and distance set
        // above.
        if (!route.getLocationList().isEmpty() && (forceRecalculate || route.getPoints() == null || route.getPoints() == 0)) {
            // Bronze is used when no user info is passed; otherwise the tier comes from the user's
            // stats.
            SoldaniaRatingLevel tier = SoldaniaRatingLevel.Bronze;
            if(userInfo != null) {
                tier = SoldaniaRepository.computeRatingLevel(userInfo);
            }
            // Rating as a fraction times ten times the square root of the distance in km. Example:
            // a rating of 82 over 50000 m gives 0.82 * sqrt(50) * 10, about 58.
            float p = ((float) route.getRating() / 100) * (float) Math.sqrt((double) (route.getDistance() / 1000f)) * 10;
            route.setPoints(p);
            route.setTier(tier.getName());

            hasChanges = true;
        }

        // Set whether or not any stage ran, so later calls on this object return false at the
        // analyzed check even with forceRecalculate.
        route.setAnalyzed(true);

        return hasChanges;
    }

    /**
     * Looks up the locality of the first and last samples and stores them as origin and
     * destination. It returns true whenever the lookup ran without IOException, even if no address
     * was found. It returns false for an empty list, when both values are already set and not
     * forced, or when the lookup fails, which leaves the route unchanged.
     */
    public static boolean resolveOriginAndDestination(boolean forceRecalculate, SoldaniaRoute route) {
        boolean hasChanges = false;

        List<SoldaniaLocation> locationList3 = route.getLocationList();
        if (!locationList3.isEmpty() && (forceRecalculate || route.getOrigin() == null || route.getDestination() == null)) {
            SoldaniaLocation locStart = locationList3.get(0);
            SoldaniaLocation locEnd = locationList3.get(locationList3.size() - 1);

            // Results are localised to the current market's locale; getFromLocation blocks while
            // it resolves, which is why callers run this off the main thread.
            Geocoder gcd = new Geocoder(MotoristApplication.getInstance(), AppConfig.currentMarket.getLocale());

            try {
                // Asks for at most one address per point; when none comes back, the existing
                // origin is kept.
                List<Address> addressesStart = gcd.getFromLocation(locStart.getLatitude(), locStart.getLongitude(), 1);
                if (addressesStart != null && !addressesStart.isEmpty()) {
                    route.setOrigin(addressesStart.get(0).getLocality());
                }
                List<Address> addressesEnd = gcd.getFromLocation(locEnd.getLatitude(), locEnd.getLongitude(), 1);
                if (addressesEnd != null && !addressesEnd.isEmpty()) {
                    route.setDestination(addressesEnd.get(0).getLocality());
                }
                hasChanges = true;
            } catch (IOException ignore) {
            }
        }
        return hasChanges;
    }

    public static boolean shouldSaveRoute(float duration, float distance, float speed) {
        // Returns false when no Soldania config exists. Both duration and distance must be
        // strictly positive, and distance and speed must also meet the configured minimums.
        return AppConfig.getConfig().getSoldania() != null && duration > 0 && distance > 0 && (distance >= AppConfig.getConfig().getSoldania().getMinimumDistanceToSaveRoute()) && (speed >= AppConfig.getConfig().getSoldania().getMinimumSpeedToSaveRoute());
    }
}
