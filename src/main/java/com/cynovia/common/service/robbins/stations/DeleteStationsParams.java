/*
 * Identifies a station to delete by guid and location id. The location type is always set to
 * Station.
 */
package com.cynovia.common.service.robbins.stations;

import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;

public class DeleteStationsParams extends RobbinsGuidBaseParam {

    private String locationId;
    private String locationType;

    public DeleteStationsParams(String guid, String locationId) {
        super(guid);
        this.locationId = locationId;
        this.locationType = "Station";
    }

    public String getStationId() {
        return locationId;
    }

    public String getStationType() {
        return locationType;
    }


}
