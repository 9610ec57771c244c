package com.cynovia.common.model.vehiclesearch;

import a6.b_2;

import java.util.ArrayList;

/**
 * JSON wrapper holding the list under "items"; null if the key is absent.
 */
public class VehicleGoogleImages {

	@b_2("items")
	ArrayList<VehicleSearchImage> items;

	public VehicleGoogleImages() {
	}

	public ArrayList<VehicleSearchImage> getItems() {
		return items;
	}

}
