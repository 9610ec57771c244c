/*
 * Holds the list of RobbinsVehicle objects that Gson reads from the JSON key "value"; the list is
 * null when the key is missing.
 */
package com.cynovia.common.service.robbins.wrapper;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.robbins.RobbinsVehicle;

import java.util.List;

public class RobbinsVehiclesWrapper {

    @SerializedName("value")
    private List<RobbinsVehicle> value;

    /**
     * Lets Gson create an empty instance and then fill value by reflection.
     */
    public RobbinsVehiclesWrapper() {
    }

    public RobbinsVehiclesWrapper(final List<RobbinsVehicle> value) {
        this.value = value;
    }

    public List<RobbinsVehicle> getValue() {
        return this.value;
    }

}
