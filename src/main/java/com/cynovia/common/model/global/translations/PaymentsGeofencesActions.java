/*
 * Holds the translated labels for geofence notification actions, filled by Gson by key; a key
 * absent from the JSON leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsGeofencesActions {

    @SerializedName("see_available_offers")
    public String seeAvailableOffers;

    @SerializedName("dismiss_button")
    public String dismissButton;

    @SerializedName("open_loyalty")
    public String openLoyalty;

    @SerializedName("pay_fuag")
    public String payFuag;

}
