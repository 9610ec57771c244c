/*
 * Two station-list labels that Gson reads from the JSON keys named in their annotations; an absent
 * key leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionParticipatingStations {
    @SerializedName("participating_stations")
    public String participatingStations;

    @SerializedName("all_participating_stations")
    public String allParticipatingStations;
}
