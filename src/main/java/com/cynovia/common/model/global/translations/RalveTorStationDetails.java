/*
 * Holds the station-details screen strings that Gson copies from the JSON keys in each
 * @SerializedName, leaving fields for absent keys null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class RalveTorStationDetails {
    /**
     * The field name leaves out the details_ part of the key; only the annotation value has to
     * match the JSON.
     */
    @SerializedName("button_details_feedback")
    public String buttonFeedback;
    @SerializedName("button_save")
    public String buttonSave;
    @SerializedName("button_saved")
    public String buttonSaved;
    @SerializedName("button_share")
    public String buttonShare;
    @SerializedName("button_start")
    public String buttonStart;
    @SerializedName("fuelprice_description")
    public String fuelpriceDescription;
    @SerializedName("title_fuels")
    public String titleFuels;
    @SerializedName("title_service_amenities")
    public String titleServiceAmenities;
    @SerializedName("truck_amenity")
    public String truckAmenity;
}
