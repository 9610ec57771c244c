package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Strings for users without a card: three numbered title/description pairs plus the get-card and
 * station buttons.
 */
public final class SolNoCard {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    /**
     * The suffix numbers match title to description; keep each pair's keys in step.
     */
    @JsonName("content_title_1")
    public String contentTitle1;

    @JsonName("content_description_1")
    public String contentDescription1;

    @JsonName("content_title_2")
    public String contentTitle2;

    @JsonName("content_description_2")
    public String contentDescription2;

    @JsonName("content_title_3")
    public String contentTitle3;

    @JsonName("content_description_3")
    public String contentDescription3;

    @JsonName("button_get_card_title")
    public String buttonGetCardTitle;

    @JsonName("button_get_card_subtitle")
    public String buttonGetCardSubtitle;

    @JsonName("button_find_nearest_station")
    public String buttonFindNearestStation;
}
