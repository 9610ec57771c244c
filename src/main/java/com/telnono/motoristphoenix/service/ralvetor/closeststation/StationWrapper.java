/*
 * Response whose "data" member holds one Station, which Gson reads into a private field that only
 * getData exposes.
 */
package com.telnono.motoristphoenix.service.ralvetor.closeststation;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.ralvetor.Station;

/**
 * Single station response
 */
public class StationWrapper {
    @SerializedName("data")
    private Station data;

    public Station getData() {
        return data;
    }
}
