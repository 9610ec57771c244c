/*
 * Three car wash detail strings are read by Gson, with the code_title key filling the field
 * codTitle.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsCarwashDetails {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("expires_at")
    public String expiresAt;

    @SerializedName("code_title")
    public String codTitle;
}
