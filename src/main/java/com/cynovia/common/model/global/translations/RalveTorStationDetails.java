package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translation strings for the station details screen, mapped from JSON keys by JsonName; keys, not
 * field names, must match the payload.
 */
public final class RalveTorStationDetails {
    /**
     * Key carries a details_ prefix that the field name drops.
     */
    @JsonName("button_details_feedback")
    public String buttonFeedback;
    @JsonName("button_save")
    public String buttonSave;
    @JsonName("button_saved")
    public String buttonSaved;
    @JsonName("button_share")
    public String buttonShare;
    @JsonName("button_start")
    public String buttonStart;
    @JsonName("fuelprice_description")
    public String fuelpriceDescription;
    @JsonName("title_fuels")
    public String titleFuels;
    @JsonName("title_service_amenities")
    public String titleServiceAmenities;
    @JsonName("truck_amenity")
    public String truckAmenity;
}
