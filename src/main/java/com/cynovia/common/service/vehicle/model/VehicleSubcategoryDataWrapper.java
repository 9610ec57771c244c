package com.cynovia.common.service.vehicle.model;

import json.JsonName;

/**
 * Holds the single object found under the JSON "data" key.
 */
public class VehicleSubcategoryDataWrapper {

    @JsonName("data")
    private VehicleSubcategoryData data;

    public final VehicleSubcategoryData getData() {
        return this.data;
    }

}
