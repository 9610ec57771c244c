/*
 * One step of a leg, holding only its polyline, with no accessor.
 */
package com.telnono.motoristphoenix.service.ralvetor.google.directions;

import com.google.gson.annotations.SerializedName;

/**
 * Steps of every leg
 */
public class Step {

    @SerializedName("polyline")
    private Polyline polyline;

}
