/*
 * Holds one vehicle make id, read from JSON key id as a string.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class SoldaniaVehicleMake {

    @SerializedName("id")
    private String makeId;

    public String getMakeId() {
        return makeId;
    }
}
