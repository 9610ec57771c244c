package com.cynovia.common.service.robbins.wrapper;

import json.JsonName;

/**
 * Maps the "imageurl" and "vehicleid" JSON keys; read-only once deserialized.
 */
public class VehicleImageWrapper {

    @JsonName("imageurl")
    private String imageUrl;

    @JsonName("vehicleid")
    private String vehicleId;

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

}
