package com.cynovia.common.service.vehicle.model;

import json.JsonName;

import com.cynovia.common.model.vehicle.Vehicle;

/**
 * Holds the single vehicle found under the JSON "data" key.
 */
public class VehicleIdWrapper {

    @JsonName("data")
    private Vehicle data;

    public final Vehicle getData() {
        return this.data;
    }

}
