package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Gift catalogue header strings.
 */
public class SolGiftCatalogue {

    @JsonName("screen_title")
    public String screenTitle;

    @JsonName("screen_subtitle")
    public String screenSubtitle;

}
