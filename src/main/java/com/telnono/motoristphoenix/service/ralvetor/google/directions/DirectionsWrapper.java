/*
 * Directions response holding a status and a list of routes, with no accessors; Gson reads a
 * status string not named in DirectionStatus as null.
 */
package com.telnono.motoristphoenix.service.ralvetor.google.directions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response from google array of directions.
 */
public class DirectionsWrapper {

    @SerializedName("status")
    private DirectionStatus status;

    @SerializedName("routes")
    private List<Route> routes;

}
