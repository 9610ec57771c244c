/*
 * Unwraps a JSON response whose "data" key holds a single Vehicle, unlike VehicleWrapper, which
 * holds a list.
 */
package com.cynovia.common.service.vehicle.model;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.vehicle.Vehicle;

public class VehicleIdWrapper {

    @SerializedName("data")
    private Vehicle data;

    public final Vehicle getData() {
        return this.data;
    }

}
