/*
 * Outer layer of the subcategory response; its "data" object is read into VehicleSubcategoryData.
 */
package com.cynovia.common.service.vehicle.model;

import com.google.gson.annotations.SerializedName;

public class VehicleSubcategoryDataWrapper {

    @SerializedName("data")
    private VehicleSubcategoryData data;

    public final VehicleSubcategoryData getData() {
        return this.data;
    }

}
