/*
 * A success screen's title, subtitle and continue button label, read by Gson from their JSON keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsFrLoginSuccess {

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("button_continue")
    public String buttonContinue;

}
