/*
 * Title and body text for the terms screen, each filled by Gson from the JSON key in its
 * annotation.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionTermsConditions {
    @SerializedName("screen_title")
    public String screenTitle;

    @SerializedName("terms_conditions_text")
    public String termsConditionsText;
}
