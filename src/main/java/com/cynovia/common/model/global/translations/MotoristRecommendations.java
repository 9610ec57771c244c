/*
 * Recommendations screen text read by Gson. Each of the three fields takes the JSON key named in
 * its annotation and stays null if that key is absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for motorist recommendations screen.
 */
public final class MotoristRecommendations {

    @SerializedName("technical_button")
    public String technicalButton;

    @SerializedName("title_recommendations")
    public String titleRecommendations;

    @SerializedName("safety_button")
    public String safetyButton;
}
