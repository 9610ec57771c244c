package com.telnono.motoristphoenix.service.ralvetor.google.geocode;

import a6.b_2;

/**
 * Wrapper for google places result.
 */
public class Result {
    /**
     * Maps the snake_case key "formatted_address".
     */
    @b_2("formatted_address")
    private String formattedAddress;
    @b_2("geometry")
    private Geometry geometry;
}
