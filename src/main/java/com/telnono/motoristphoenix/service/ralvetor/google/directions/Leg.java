package com.telnono.motoristphoenix.service.ralvetor.google.directions;

import a6.b_2;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Description of the leg.
 */
public class Leg {

    /**
     * A list of point lists, one inner list per path segment.
     */
    @b_2("route")
    private List<List<LatLng>> route;

    @b_2("status")
    private DirectionStatus status;

    @b_2("steps")
    private List<Step> steps;

    @b_2("distance")
    private Distance distance;

    @b_2("duration")
    private Duration duration;


}
