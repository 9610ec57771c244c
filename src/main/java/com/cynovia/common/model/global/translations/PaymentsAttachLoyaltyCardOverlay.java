/*
 * An overlay's title, subtitle and three button labels, each read by Gson from the JSON key named
 * in its annotation and null when that key is absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsAttachLoyaltyCardOverlay {

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("button_attach_card")
    public String buttonAttachCard;

    @SerializedName("button_no_thanks")
    public String buttonNoThanks;

    @SerializedName("button_become_member")
    public String buttonBecomeMember;

}
