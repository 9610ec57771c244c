package com.telnono.motoristphoenix.service.ralvetor.matrix;

import a6.b_2;

/**
 * Matrix element which contains every distance and duration
 */
public class DistanceMatrixElement {

    /**
     * Distance and duration share one text/value type.
     */
    @b_2("distance")
    private DistanceMatrixTextValue distance;

    @b_2("duration")
    private DistanceMatrixTextValue duration;

    public DistanceMatrixTextValue getDistance() {
        return distance;
    }

    public DistanceMatrixTextValue getDuration() {
        return duration;
    }
}
