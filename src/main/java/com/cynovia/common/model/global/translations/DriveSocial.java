/*
 * Holds three social summary labels, for duration, distance and performance, bound by Gson through
 * their JSON keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveSocial {
    @SerializedName("duration_text")
    public String durationText;
    @SerializedName("distance_text")
    public String distanceText;
    @SerializedName("performance_text")
    public String performanceText;
}
