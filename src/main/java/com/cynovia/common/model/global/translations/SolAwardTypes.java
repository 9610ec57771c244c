package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Strings for the award type selection screen.
 */
public final class SolAwardTypes {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("section_award_type")
    public String sectionAwardType;

    @JsonName("button_select_award")
    public String buttonSelectAward;
}
