package com.telnono.motoristphoenix.service.ralvetor.google.directions;

import com.google.gson.annotations.SerializedName;

/**
 * Polyline of a route or step.
 */
public class Polyline {
    /**
     * Kept as the encoded string as received.
     */
    @SerializedName("points")
    private String points;
}
