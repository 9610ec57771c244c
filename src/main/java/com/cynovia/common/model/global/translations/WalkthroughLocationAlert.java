/*
 * Holds four translated alert strings that Gson fills from the JSON keys named in each
 * @SerializedName. Callers read the public fields directly.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class WalkthroughLocationAlert {
    @SerializedName("text_location_alert")
    public String textLocationAlert;
    @SerializedName("button_permisson_alert")
    public String buttonPermissonAlert;
    @SerializedName("button_allow")
    public String buttonAllow;
    @SerializedName("button_dont_allow")
    public String buttonDontAllow;
}
