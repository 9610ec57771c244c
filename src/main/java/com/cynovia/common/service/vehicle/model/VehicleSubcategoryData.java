/*
 * Body of a subcategory response. Gson fills vehicleFamilies from the "vehicleFamilies" array of
 * id and name items, or leaves it null.
 */
package com.cynovia.common.service.vehicle.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleSubcategoryData {

    @SerializedName("vehicleFamilies")
    private List<VehicleEquipmentData> vehicleFamilies;

    public final List<VehicleEquipmentData> getVehicleFamilies() {
        return this.vehicleFamilies;
    }

}
