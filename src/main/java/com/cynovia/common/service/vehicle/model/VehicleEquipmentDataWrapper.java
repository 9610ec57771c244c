/*
 * Unwraps a JSON response whose "data" key holds an array of id and name items; the list is null
 * when the key is absent.
 */
package com.cynovia.common.service.vehicle.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleEquipmentDataWrapper {

    @SerializedName("data")
    private List<VehicleEquipmentData> data;

    public final List<VehicleEquipmentData> getData() {
        return this.data;
    }

}
