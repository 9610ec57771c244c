/*
 * Holds the location filter selection. It is persisted locally through the ORMLite DatabaseField
 * columns and serialized to JSON with the SL-prefixed names by Gson.
 */
package com.cynovia.common.service.robbins.ralvetor;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.cynovia.common.database.dao.robbins.RobbinsCaptureBaseParam;

public class RobbinsFiltersParam extends RobbinsCaptureBaseParam {

    public RobbinsFiltersParam() {
        super();
    }

    /**
     * The amenity argument fills the amenities field; the user id is left unset and must be given
     * through setAnonUserId before the request headers are built.
     */
    public RobbinsFiltersParam(String fuelType, String amenity, String type) {
        super();
        this.fuelType = fuelType;
        this.amenities = amenity;
        this.type = type;
    }

    public String getAmenities() {
        return amenities;
    }

    public String getAnonUserId() {
        return anonUserId;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getType() {
        return type;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public void setAnonUserId(String anonUserId) {
        this.anonUserId = anonUserId;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @DatabaseField
    @SerializedName("SLFuelType")
    private String fuelType; // The fuel type of the selected location.

    @DatabaseField
    @SerializedName("SLAmenities")
    private String amenities; // The selected amenities of the selected location.

    @DatabaseField
    @SerializedName("SLType")
    private String type; // The locations type of the selected location.

    /**
     * Being transient, this field is left out of the Gson body but still stored as an ORMLite
     * column, since DatabaseField does not look at the transient modifier.
     */
    @DatabaseField
    private transient String anonUserId;

    @Override
    public String toString() {
        // Leaves out the user id, so logging this object does not print it.
        return "{ FuelType: " + fuelType + ", Amenities: " + amenities + ", Type: " + type + " }";
    }

}
