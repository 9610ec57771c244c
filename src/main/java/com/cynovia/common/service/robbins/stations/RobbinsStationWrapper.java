package com.cynovia.common.service.robbins.stations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unwraps the OData envelope of the stations response: the value array becomes the station list
 * and the metadata URL is kept as a string.
 */
public class RobbinsStationWrapper {

    @SerializedName("value")
    private List<RobbinsStation> stationList;

    @SerializedName("odata.metadata")
    private String metadata;

    public String getMetadata() {
        return metadata;
    }

    /**
     * Gson leaves this null when the response has no value key.
     */
    public List<RobbinsStation> getStationList() {
        return stationList;
    }
}
