/*
 * Unwraps a JSON response whose "data" key holds an array of Vehicle objects; the list is null
 * when the key is absent.
 */
package com.cynovia.common.service.vehicle.model;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.vehicle.Vehicle;

import java.util.List;

public class VehicleWrapper {

    @SerializedName("data")
    private List<Vehicle> data;

    public final List<Vehicle> getData() {
        return this.data;
    }

}
