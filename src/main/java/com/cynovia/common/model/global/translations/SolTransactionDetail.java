/*
 * Four translated strings that Gson binds to annotated keys, each null when its key is absent from
 * the JSON.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SolTransactionDetail {
    @SerializedName("top_title")
    public String topTitle;
    @SerializedName("subtitle_date")
    public String subtitleDate;
    @SerializedName("subtitle_product")
    public String subtitleProduct;
    @SerializedName("value_points")
    public String valuePoints;
}
