/*
 * Holds a vehicle description (make, model, year, engine size, fuel type, country, brand). Each
 * field is serialized to JSON under a capitalized key and also stored as a column in a local
 * ORMLite table. The local id and the doResendAction flag are transient, so Gson leaves them out
 * of the JSON body and they exist only in the database row.
 */
package com.cynovia.common.service.robbins.param;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.cynovia.common.service.robbins.RobbinsBaseParam;

import util.StringUtils;

/**
 * Report missing vehicle parameter.
 */
public class RobbinsReportMissingModelParam extends RobbinsBaseParam {

    // Local database id, generated on insert.
    @DatabaseField(generatedId = true) private transient Integer dbId;
    /**
     * Starts false. It is written through setDoResentAction and read through getDoResendAction.
     */
    @DatabaseField private transient boolean doResendAction = false;

    @SerializedName(value = "Brand")
    @DatabaseField
    private String brand;

    @SerializedName(value = "Country")
    @DatabaseField
    private String country;

    /**
     * JSON key is Engine_size, with an underscore, as is Fuel_type below.
     */
    @SerializedName(value = "Engine_size")
    @DatabaseField
    private String engineSize;

    @SerializedName(value = "Fuel_type")
    @DatabaseField
    private String fuelType;

    @SerializedName(value = "Make")
    @DatabaseField
    private String make;

    @SerializedName(value = "Model")
    @DatabaseField
    private String model;

    /**
     * Kept as a string like every other vehicle field, so its format is whatever the caller
     * supplies.
     */
    @SerializedName(value = "Year")
    @DatabaseField
    private String year;

    @Override
    public String toString() {
        // Prints the local id first, then the fields in make, model, year, engine, fuel, country,
        // brand order, which is not the order they are declared in.
        return StringUtils.format("RobbinsReportMissingModelParam { %d, %s, %s, %s, %s, %s, %s, %s }", dbId, make, model, year,
                engineSize, fuelType, country, brand);
    }

    public String getBrand() {
        return brand;
    }

    public String getCountry() {
        return country;
    }

    public int getDbId() {
        return dbId;
    }

    public boolean getDoResendAction() {
        return doResendAction;
    }

    public String getEngineSize() {
        return engineSize;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The int is boxed into the Integer field that ORMLite otherwise fills with a generated id.
     */
    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public void setDoResentAction(boolean doResentAction) {
        this.doResendAction = doResentAction;
    }

    public void setEngineSize(String engineSize) {
        this.engineSize = engineSize;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
