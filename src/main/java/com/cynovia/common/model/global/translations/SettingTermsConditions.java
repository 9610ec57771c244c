/*
 * Final Gson binding of one key, title_terms_conditions, to a public String.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SettingTermsConditions {

    @SerializedName("title_terms_conditions")
    public String titleTermsConditions;
}
