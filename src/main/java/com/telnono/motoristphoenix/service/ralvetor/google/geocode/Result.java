/*
 * One geocoding result: the formatted address and its geometry. Callers reach the coordinates
 * through getGeometry().getLocation(), and either step may return null.
 */
package com.telnono.motoristphoenix.service.ralvetor.google.geocode;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for google places result.
 */
public class Result {
    @SerializedName("formatted_address")
    private String formattedAddress;
    @SerializedName("geometry")
    private Geometry geometry;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public Geometry getGeometry() {
        return geometry;
    }
}
