/*
 * Holds the tier explanation strings for the header, distance ranking, efficiency ranking and tier
 * status. Gson binds each public String field by its annotated JSON key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DrivePerformanceTierExplanation {
    @SerializedName("tier_explanation_header_text")
    public String tierExplanationHeaderText;
    @SerializedName("min_distance_drive_ranking_text")
    public String minDistanceDriveRankingText;
    @SerializedName("efficiency_drive_ranking_text")
    public String efficiencyDriveRankingText;
    @SerializedName("tier_status_text")
    public String tierStatusText;
}
