package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for choosing a station on the map before paying.
 */
public class PaymentsSelectStationMap {

    @JsonName("confirm_station")
    public String confirmStation;

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;
}
