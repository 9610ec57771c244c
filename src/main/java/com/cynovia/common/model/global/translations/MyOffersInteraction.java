package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the hint texts for the pull-down and release steps of a pull gesture.
 */
public final class MyOffersInteraction {

    @JsonName("hint_pull_down")
    public String hintPullDown;

    @JsonName("hint_release")
    public String hintRelease;
}
