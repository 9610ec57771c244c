package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds tutorial strings, read from the JSON by key.
 */
public class LoyaltyLionTutorial {
    @JsonName("screen_title")
    public String screenTitle;

    /**
     * There are exactly three description fields, so a tutorial step without a matching field has
     * no text here.
     */
    @JsonName("tutorial_description_1")
    public String tutorialDescription1;

    @JsonName("tutorial_description_2")
    public String tutorialDescription2;

    @JsonName("tutorial_description_3")
    public String tutorialDescription3;

    @JsonName("button_text_show_more")
    public String buttonTextShowMore;

    @JsonName("button_text_next")
    public String buttonTextNext;

    @JsonName("button_text_finish")
    public String buttonTextFinish;
}
