package com.cynovia.common.service.vehicle.model;

import json.JsonName;

/**
 * Maps the "id" and "name" JSON keys.
 */
public class VehicleEquipmentData {

    @JsonName("id")
    private String id;

    @JsonName("name")
    private String name;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

}
