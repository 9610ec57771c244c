/*
 * One cell of a distance matrix row, pairing a distance and a duration. Each is a text-plus-number
 * DistanceMatrixTextValue that is null when its member is missing.
 */
package com.telnono.motoristphoenix.service.ralvetor.matrix;

import com.google.gson.annotations.SerializedName;

/**
 * Matrix element which contains every distance and duration
 */
public class DistanceMatrixElement {

    @SerializedName("distance")
    private DistanceMatrixTextValue distance;

    @SerializedName("duration")
    private DistanceMatrixTextValue duration;

    public DistanceMatrixTextValue getDistance() {
        return distance;
    }

    public DistanceMatrixTextValue getDuration() {
        return duration;
    }
}
