package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for motorist recommendations screen.
 */
public final class MotoristRecommendations {

    /**
     * Recommendation screen strings, read by key.
     */
    @JsonName("technical_button")
    public String technicalButton;

    @JsonName("title_recommendations")
    public String titleRecommendations;

    @JsonName("safety_button")
    public String safetyButton;
}
