/*
 * Pair of a display text and a numeric value for a distance or duration; getValue returns a boxed
 * Long, which is null when the member is absent.
 */
package com.telnono.motoristphoenix.service.ralvetor.matrix;

import com.google.gson.annotations.SerializedName;

/**
 * Type for distance matrix elements
 */
public class DistanceMatrixTextValue {

    @SerializedName("text")
    private String text;

    @SerializedName("value")
    private Long value;

    public String getText() {
        return text;
    }

    public Long getValue() {
        return value;
    }
}
