/*
 * Gson holder for three station-confirmation strings; keys not present in the JSON leave their
 * fields null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsSelectStationMap {

    @SerializedName("confirm_station")
    public String confirmStation;

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;
}
