/*
 * One vehicle search result with an id, a manufacturer and a long display name. It is filled
 * either by Gson from snake_case keys or by the constructor, and can be passed through Java
 * serialization.
 */
package com.cynovia.common.service.vehicle.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model class for Vehicle search results
 */
public class VehicleSearch implements Serializable {

    /**
     * The fixed value lets serialized instances still deserialize after compatible changes to the
     * class. Changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -3464714035758795981L;

    @SerializedName("id")
    private String id;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("display_name_long")
    private String displayNameLong;

    public VehicleSearch(String id, String manufacturer, String displayNameLong) {
        this.id = id;
        this.manufacturer = manufacturer;
        this.displayNameLong = displayNameLong;
    }
    
	public String getDisplayNameLong() {
		return displayNameLong;
	}

	public String getId() {
		return id;
	}

	public String getManufacturer() {
		return manufacturer;
	}


}
