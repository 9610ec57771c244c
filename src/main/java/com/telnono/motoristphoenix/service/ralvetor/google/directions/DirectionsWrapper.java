package com.telnono.motoristphoenix.service.ralvetor.google.directions;

import a6.b_2;

import java.util.List;

/**
 * Response from google array of directions.
 */
public class DirectionsWrapper {

    /**
     * A status string with no matching constant is not a listed value.
     */
    @b_2("status")
    private DirectionStatus status;

    @b_2("routes")
    private List<Route> routes;

}
