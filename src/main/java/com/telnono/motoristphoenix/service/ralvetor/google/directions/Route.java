/*
 * One directions route: the encoded overview polyline and its legs, read from "overview_polyline"
 * and "legs", with no accessors.
 */
package com.telnono.motoristphoenix.service.ralvetor.google.directions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every route of the google direction
 */
public class Route {

    @SerializedName("overview_polyline")
    private Polyline overviewPolyline;

    @SerializedName("legs")
    private List<Leg> legs;

}
