package com.telnono.motoristphoenix.service.ralvetor.google.directions;

import a6.b_2;

/**
 * Description of distance.
 */
public class Distance {

    @b_2("text")
    private String text;

    /**
     * Boxed, so a missing value is null rather than zero.
     */
    @b_2("value")
    private Long value;
}
