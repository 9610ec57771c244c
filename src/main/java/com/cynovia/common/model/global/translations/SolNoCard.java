/*
 * Strings for the no-card screen, filled by Gson from the annotated keys. They are a top title and
 * subtitle, three numbered title and description pairs, and the get-card and nearest-station
 * buttons.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SolNoCard {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    /**
     * Each numbered pair uses its own two keys, so a title can load while its description is null.
     */
    @SerializedName("content_title_1")
    public String contentTitle1;

    @SerializedName("content_description_1")
    public String contentDescription1;

    @SerializedName("content_title_2")
    public String contentTitle2;

    @SerializedName("content_description_2")
    public String contentDescription2;

    @SerializedName("content_title_3")
    public String contentTitle3;

    @SerializedName("content_description_3")
    public String contentDescription3;

    @SerializedName("button_get_card_title")
    public String buttonGetCardTitle;

    @SerializedName("button_get_card_subtitle")
    public String buttonGetCardSubtitle;

    @SerializedName("button_find_nearest_station")
    public String buttonFindNearestStation;
}
