package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds strings for the participating stations screen, read from the JSON by key.
 */
public class LoyaltyLionParticipatingStations {
    @JsonName("participating_stations")
    public String participatingStations;

    @JsonName("all_participating_stations")
    public String allParticipatingStations;
}
