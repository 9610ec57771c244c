/*
 * Gson target pairing a vehicle id with an image URL, both read from lowercase JSON keys and left
 * null when a key is absent.
 */
package com.cynovia.common.service.robbins.wrapper;

import com.google.gson.annotations.SerializedName;

public class VehicleImageWrapper {

    @SerializedName("imageurl")
    private String imageUrl;

    @SerializedName("vehicleid")
    private String vehicleId;

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

}
