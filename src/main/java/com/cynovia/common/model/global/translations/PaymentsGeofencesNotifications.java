/*
 * Holds geofence notification title and subtitle strings that Gson fills by key, with subtitle_mpp
 * kept as its own separate string.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsGeofencesNotifications {

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("subtitle_mpp")
    public String subtitleMpp;
}
