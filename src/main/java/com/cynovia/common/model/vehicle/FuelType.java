package com.cynovia.common.model.vehicle;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite table for the fuel type of a vehicle or an application, as the backend sends it under
 * "fueltype"; rows are created with the vehicle that refers to them.
 */
@DatabaseTable
public class FuelType implements Serializable {

    private static final long serialVersionUID = 4406265327036214716L;

    @DatabaseField(generatedId = true)
    private Integer dbId;

    @SerializedName("id")
    @DatabaseField
    private String id;

    @SerializedName("name")
    @DatabaseField
    private String name;

    public Integer getDbId() {
        return dbId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
