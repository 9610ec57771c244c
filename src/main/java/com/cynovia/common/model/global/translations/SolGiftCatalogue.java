/*
 * Title and subtitle for the gift catalogue screen, read by Gson from their keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SolGiftCatalogue {

    @SerializedName("screen_title")
    public String screenTitle;

    @SerializedName("screen_subtitle")
    public String screenSubtitle;

}
