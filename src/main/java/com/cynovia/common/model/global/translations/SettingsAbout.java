package com.cynovia.common.model.global.translations;

import json.JsonName;

public final class SettingsAbout {

    @JsonName("title_about")
    public String titleAbout;

    @JsonName("text_about")
    public String textAbout;
}
