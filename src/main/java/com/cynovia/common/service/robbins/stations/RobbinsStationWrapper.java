package com.cynovia.common.service.robbins.stations;

import serialization.JsonName;

import java.util.List;

/**
 * Wraps the OData response; stationList is null when "value" is absent.
 */
public class RobbinsStationWrapper {

    @JsonName("value")
    private List<RobbinsStation> stationList;

    @JsonName("odata.metadata")
    private String metadata;

    public String getMetadata() {
        return metadata;
    }

    public List<RobbinsStation> getStationList() {
        return stationList;
    }
}
