package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Each concept has two keys with the word order swapped (frn_title and title_frn); they are
 * separate entries and not aliases.
 */
public final class Frn {
    @JsonName("frn_subtitle")
    public String frnSubtitle;

    @JsonName("frn_title")
    public String frnTitle;

    @JsonName("subtitle_frn")
    public String subtitleFrn;

    @JsonName("text_frn_read_more")
    public String textFrnReadMore;

    @JsonName("title_frn")
    public String titleFrn;
}
