package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds only the station feedback title, read from JSON key title_station_feedback.
 */
public final class RalveTorStationFeedback {
    @JsonName("title_station_feedback")
    public String titleStationFeedback;
}
