/*
 * Holds three geolocation settings as Long values read by Gson. Any key missing from the JSON
 * leaves its getter returning null, so callers must check before unboxing.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class CrmGeolocation {
    @SerializedName("automatic_checkin_radius")
    private Long automaticCheckinRadius;

    @SerializedName("dwelling_time")
    private Long dwellingTime;

    @SerializedName("radius")
    private Long radius;

    public Long getAutomaticCheckinRadius() {
        return automaticCheckinRadius;
    }

    public Long getDwellingTime() {
        return dwellingTime;
    }

    public Long getRadius() {
        return radius;
    }

    @Override
    public String toString() {
        // Prints dwelling time first, which differs from the field order; read the labels, not the
        // positions.
        return "CrmGeolocation{" +
                "dwellingTime=" + dwellingTime +
                ", radius=" + radius +
                ", automaticCheckinRadius=" + automaticCheckinRadius +
                '}';
    }
}
