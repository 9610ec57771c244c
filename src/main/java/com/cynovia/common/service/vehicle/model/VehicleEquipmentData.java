/*
 * Id and name pair read by Gson. It is the item type of both the equipment list and the vehicle
 * family list.
 */
package com.cynovia.common.service.vehicle.model;

import com.google.gson.annotations.SerializedName;

public class VehicleEquipmentData {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

}
