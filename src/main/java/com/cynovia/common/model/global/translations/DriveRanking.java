package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the ranking labels.
 */
public class DriveRanking {
    @JsonName("efficiency_text")
    public String efficiencyText;
    @JsonName("positions_text")
    public String positionsText;
}
