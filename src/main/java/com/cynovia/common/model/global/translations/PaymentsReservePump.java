/*
 * Holds title and subtitle pairs for before and after a pump is reserved, filled by Gson; nothing
 * here tracks which state applies.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsReservePump {

    @SerializedName("before_title")
    public String beforeTitle;

    @SerializedName("before_subtitle")
    public String beforeSubtitle;

    @SerializedName("after_title")
    public String afterTitle;

    @SerializedName("after_subtitle")
    public String afterSubtitle;
}
