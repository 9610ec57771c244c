/*
 * Gson reads the FAQ screen's top title and subtitle from top_title and top_subtitle.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsFaq {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;
}
