/*
 * Holds the title, subtitle and button strings for the indoor variant of the confirmation screen,
 * filled by Gson by key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsSampusConfirmationIndoor {

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("button")
    public String button;
}
