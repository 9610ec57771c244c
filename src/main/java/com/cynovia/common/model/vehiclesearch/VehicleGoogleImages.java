/*
 * Gson target for an image search response, reading its "items" array as a list of image results.
 */
package com.cynovia.common.model.vehiclesearch;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleGoogleImages {

	@SerializedName("items")
	ArrayList<VehicleSearchImage> items;

	public VehicleGoogleImages() {
	}

	public ArrayList<VehicleSearchImage> getItems() {
		return items;
	}

}
