/*
 * Geocoding response exposing the "results" array as a list of Result, or null when the member is
 * absent.
 */
package com.telnono.motoristphoenix.service.ralvetor.google.geocode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for google places.
 */
public class ResultWrapper {
    @SerializedName("results")
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}
