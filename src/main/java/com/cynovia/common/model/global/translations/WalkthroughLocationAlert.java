package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Text for the location permission alert; each field maps to the JSON key named in its annotation.
 */
public final class WalkthroughLocationAlert {
    @JsonName("text_location_alert")
    public String textLocationAlert;
    /**
     * The misspelt key must match the JSON exactly, or this field is left null.
     */
    @JsonName("button_permisson_alert")
    public String buttonPermissonAlert;
    @JsonName("button_allow")
    public String buttonAllow;
    @JsonName("button_dont_allow")
    public String buttonDontAllow;
}
