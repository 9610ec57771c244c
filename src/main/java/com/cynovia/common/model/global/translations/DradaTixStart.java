package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the first screen of the migration flow.
 */
public class DradaTixStart {

    @JsonName("text_title")
    public String textTitle;
    @JsonName("text_description")
    public String textDescription;
    @JsonName("button_new_user")
    public String buttonNewUser;
}
