/*
 * Maps a series to a table row that points to its Vehicle through a foreign column; the key is
 * generated locally, and getId returns that local key.
 */
package com.cynovia.common.model.vehicle;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite table for one series of a vehicle, held in the vehicle's foreign collection.
 */
@DatabaseTable
public class Series implements Serializable {

    private static final long serialVersionUID = -2760930442873302914L;

    @DatabaseField(generatedId = true)
    private Integer dbId;

    @SerializedName("name")
    @DatabaseField
    private String name;

    @DatabaseField(foreign = true)
    private Vehicle vehicle;

    public Integer getId() {
        return dbId;
    }

    public String getName() {
        return name;
    }

    /**
     * Must be called before the row is saved, or its vehicle column stays empty and the series
     * belongs to no vehicle.
     */
    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

}
