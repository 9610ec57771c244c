package com.telnono.motoristphoenix.service.ralvetor.google.directions;

import a6.b_2;

/**
 * Polyline of a route or step.
 */
public class Polyline {
    /**
     * Kept as the encoded string as received.
     */
    @b_2("points")
    private String points;
}
