/*
 * Coordinates of a geocoded place read from "lat" and "lng"; boxed Doubles let a missing
 * coordinate come back as null.
 */
package com.telnono.motoristphoenix.service.ralvetor.google.geocode;

import com.google.gson.annotations.SerializedName;

/**
 * Location in google places place
 */
public class GLocation {
    @SerializedName("lat")
    private Double lat;

    @SerializedName("lng")
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
