package com.telnono.motoristphoenix.service.ralvetor.google.directions;

import a6.b_2;

import java.util.List;

/**
 * Every route of the google direction
 */
public class Route {

    /**
     * Maps the snake_case key "overview_polyline" to a camelCase field.
     */
    @b_2("overview_polyline")
    private Polyline overviewPolyline;

    @b_2("legs")
    private List<Leg> legs;

}
