package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for app shortcut entries.
 */
public final class ShortcutItems {

    @JsonName("station_locator")
    public String ralveTor;

}
