package com.telnono.motoristphoenix.service.ralvetor.google.geocode;

import a6.b_2;

/**
 * Location in google places place
 */
public class GLocation {
    /**
     * Boxed, so absent coordinates stay null.
     */
    @b_2("lat")
    private Double lat;

    @b_2("lng")
    private Double lng;
}
