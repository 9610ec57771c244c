/*
 * Holds shared strings for the drive screens: tier names, unit labels and abbreviations. Gson
 * reads each public String field from its annotated key and leaves missing ones null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveGeneral {

    @SerializedName("bronze_text")
    public String bronzeText;
    /**
     * The unit words come in metric and imperial forms, kms/mi for distance and kmh/mph for speed.
     * Choosing between them happens outside this class.
     */
    @SerializedName("distance_unit_kms")
    public String distanceUnitKms;
    @SerializedName("distance_unit_mi")
    public String distanceUnitMi;
    @SerializedName("gold_text")
    public String goldText;
    @SerializedName("hours_abbr")
    public String hoursAbbr;
    @SerializedName("minutes_abbr")
    public String minutesAbbr;
    @SerializedName("percentage")
    public String percentage;
    @SerializedName("points_abbr")
    public String pointsAbbr;
    @SerializedName("silver_text")
    public String silverText;
    @SerializedName("speed_abbr_kmh")
    public String speedAbbrKmh;
    @SerializedName("speed_abbr_mph")
    public String speedAbbrMph;
    /**
     * The short distance abbreviations add the smaller units m and ft alongside kms and mi.
     */
    @SerializedName("distance_abbr_kms")
    public String distanceAbbrKms;
    @SerializedName("distance_abbr_m")
    public String distanceAbbrM;
    @SerializedName("distance_abbr_mi")
    public String distanceAbbrMi;
    @SerializedName("distance_abbr_ft")
    public String distanceAbbrFt;
}
