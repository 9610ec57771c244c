package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the shared unit, tier and abbreviation strings. Metric and imperial forms are kept as
 * separate keys side by side.
 */
public class DriveGeneral {

    @JsonName("bronze_text")
    public String bronzeText;
    @JsonName("distance_unit_kms")
    public String distanceUnitKms;
    @JsonName("distance_unit_mi")
    public String distanceUnitMi;
    @JsonName("gold_text")
    public String goldText;
    @JsonName("hours_abbr")
    public String hoursAbbr;
    @JsonName("minutes_abbr")
    public String minutesAbbr;
    @JsonName("percentage")
    public String percentage;
    @JsonName("points_abbr")
    public String pointsAbbr;
    @JsonName("silver_text")
    public String silverText;
    @JsonName("speed_abbr_kmh")
    public String speedAbbrKmh;
    @JsonName("speed_abbr_mph")
    public String speedAbbrMph;
    /**
     * The distance abbreviations include smaller units (m, ft) alongside kms and mi.
     */
    @JsonName("distance_abbr_kms")
    public String distanceAbbrKms;
    @JsonName("distance_abbr_m")
    public String distanceAbbrM;
    @JsonName("distance_abbr_mi")
    public String distanceAbbrMi;
    @JsonName("distance_abbr_ft")
    public String distanceAbbrFt;
}
