/*
 * One leg of a route: its steps, overall distance and duration, a status and a route field of
 * nested LatLng lists. Gson reads all of them, and none has an accessor.
 */
package com.telnono.motoristphoenix.service.ralvetor.google.directions;

import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Description of the leg.
 */
public class Leg {

    @SerializedName("route")
    private List<List<LatLng>> route;

    @SerializedName("status")
    private DirectionStatus status;

    @SerializedName("steps")
    private List<Step> steps;

    @SerializedName("distance")
    private Distance distance;

    @SerializedName("duration")
    private Duration duration;


}
