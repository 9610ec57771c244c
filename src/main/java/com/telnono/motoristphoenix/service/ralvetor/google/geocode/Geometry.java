/*
 * Geometry of a geocoded place; only its location is mapped, from the "location" member.
 */
package com.telnono.motoristphoenix.service.ralvetor.google.geocode;

import com.google.gson.annotations.SerializedName;

/**
 * Geometry of the google place.
 */
public class Geometry {
    @SerializedName("location")
    private GLocation location;

    public GLocation getLocation() {
        return location;
    }
}
