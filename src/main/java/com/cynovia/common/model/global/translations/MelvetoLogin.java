package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for MelveTo login screen.
 */
public final class MelvetoLogin {

    /**
     * Login action bar strings, read by key.
     */
    @JsonName("actionbar_title")
    public String actionbarTitle;

    @JsonName("actionbar_subtitle")
    public String actionbarSubtitle;
}
