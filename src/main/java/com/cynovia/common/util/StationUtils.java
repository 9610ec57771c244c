package com.cynovia.common.util;

import android.location.Location;

import com.cynovia.common.model.ralvetor.Station;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import analytics2.AnalyticsTracker;

/**
 * Station list helpers for the payment and connected-car station checks: ordering by distance,
 * range checks against the user's location and tracking of empty searches.
 */
public final class StationUtils {

    private StationUtils() {
    }

    /** Orders the stations by their distance value, nearest first; stations without one go last. */
    public static void sortStations(List<Station> stations) {
        if (stations == null) {
            return;
        }
        Collections.sort(stations, new Comparator<Station>() {
            @Override
            public int compare(Station first, Station second) {
                Long a = first.getDistanceValue();
                Long b = second.getDistanceValue();
                if (a == null) {
                    return b == null ? 0 : 1;
                }
                if (b == null) {
                    return -1;
                }
                return a.compareTo(b);
            }
        });
    }

    /** Drops stations without a position and orders the rest, nearest first. */
    public static void processStations(List<Station> stations) {
        if (stations == null) {
            return;
        }
        Iterator<Station> iterator = stations.iterator();
        while (iterator.hasNext()) {
            Station station = iterator.next();
            if (station == null || station.getLatitude() == null || station.getLongitude() == null) {
                iterator.remove();
            }
        }
        sortStations(stations);
    }

    /** Whether the point lies within radius metres of the location. */
    public static boolean isInRange(Location location, Double latitude, Double longitude, Number radius) {
        if (location == null || latitude == null || longitude == null || radius == null) {
            return false;
        }
        float[] distance = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), latitude, longitude, distance);
        return distance[0] <= radius.doubleValue();
    }

    /** The stations within radius metres of the location, in the given order. */
    public static ArrayList<Station> filterStationsInRange(List<Station> stations, Location location, Number radius) {
        ArrayList<Station> inRange = new ArrayList<Station>();
        if (stations == null) {
            return inRange;
        }
        for (Station station : stations) {
            if (station != null && isInRange(location, station.getLatitude(), station.getLongitude(), radius)) {
                inRange.add(station);
            }
        }
        return inRange;
    }

    /** The mobile-payment stations within radius metres of the location. */
    public static ArrayList<Station> getPaymentStationsInRange(List<Station> stations, Location location, Number radius) {
        ArrayList<Station> paymentStations = new ArrayList<Station>();
        for (Station station : filterStationsInRange(stations, location, radius)) {
            if (station.isMobilePaymentsStation()) {
                paymentStations.add(station);
            }
        }
        return paymentStations;
    }

    /** Records that a station search around the location found no usable station. */
    public static void trackNoStationsFound(Location location) {
        AnalyticsTracker.getInstance().trackExceptionHidden("NoStationsFound", locationParams(location));
    }

    /** Records that the closest station in range does not take mobile payments. */
    public static void trackStationWithoutPayments(Location location, Station station) {
        Map<String, String> params = locationParams(location);
        if (station != null) {
            params.put("stationId", String.valueOf(station.getId()));
        }
        AnalyticsTracker.getInstance().trackExceptionHidden("StationWithoutPayments", params);
    }

    private static Map<String, String> locationParams(Location location) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("location", location != null ? "lat=" + location.getLatitude() + "&lon=" + location.getLongitude() : "");
        return params;
    }
}
