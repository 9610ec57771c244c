/*
 * Response whose "data" member is a list of Station; getData returns the list as Gson read it, or
 * null when the member is absent.
 */
package com.telnono.motoristphoenix.service.ralvetor.closeststation;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.ralvetor.Station;

import java.util.List;

/**
 * Collection of stations response
 */
public class StationsWrapper {
    @SerializedName("data")
    private List<Station> data;

    public List<Station> getData() {
        return data;
    }
}
