package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the labels for shared journey stats.
 */
public class DriveSocial {
    @JsonName("duration_text")
    public String durationText;
    @JsonName("distance_text")
    public String distanceText;
    @JsonName("performance_text")
    public String performanceText;
}
