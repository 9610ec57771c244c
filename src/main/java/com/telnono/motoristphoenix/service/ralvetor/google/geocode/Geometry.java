package com.telnono.motoristphoenix.service.ralvetor.google.geocode;

import a6.b_2;

/**
 * Geometry of the google place.
 */
public class Geometry {
    /**
     * Holds only the location and no other geometry fields.
     */
    @b_2("location")
    private GLocation location;
}
