/*
 * Gson binding of the JSON key top_subtitle to one public String, left null when the key is
 * absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSecurityQuestions {

    @SerializedName("top_subtitle")
    public String topSubtitle;
}
