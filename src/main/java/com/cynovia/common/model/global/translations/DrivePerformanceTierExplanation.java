package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the strings that explain tier rankings.
 */
public class DrivePerformanceTierExplanation {
    @JsonName("tier_explanation_header_text")
    public String tierExplanationHeaderText;
    @JsonName("min_distance_drive_ranking_text")
    public String minDistanceDriveRankingText;
    @JsonName("efficiency_drive_ranking_text")
    public String efficiencyDriveRankingText;
    @JsonName("tier_status_text")
    public String tierStatusText;
}
