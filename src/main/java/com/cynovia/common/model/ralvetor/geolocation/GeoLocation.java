package com.cynovia.common.model.ralvetor.geolocation;

import com.google.android.gms.maps.model.LatLng;

/**
 * A geocoded place: the address text that was looked up and the position found for it.
 */
public class GeoLocation {

    private final String address;
    private final LatLng location;

    public GeoLocation(String address, LatLng location) {
        this.address = address;
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
