/*
 * Distance as display text plus a numeric value; the boxed Long keeps a missing value null.
 */
package com.telnono.motoristphoenix.service.ralvetor.google.directions;

import com.google.gson.annotations.SerializedName;

/**
 * Description of distance.
 */
public class Distance {

    @SerializedName("text")
    private String text;

    @SerializedName("value")
    private Long value;
}
