/*
 * Holds the single translated title for the preferred payment method screen, filled by Gson.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsPreferredPaymentMethod {

    @SerializedName("top_title")
    public String topTitle;
}
