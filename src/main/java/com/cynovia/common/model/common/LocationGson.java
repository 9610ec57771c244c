/*
 * Gson-mapped holder for the "countryCode" JSON key, read and written through country-named
 * accessors.
 */
package com.cynovia.common.model.common;

import com.google.gson.annotations.SerializedName;

public class LocationGson {
	
	@SerializedName("countryCode")
	private String countryCode;

	public String getCountry() {
		return countryCode;
	}

	public void setCountry(String country) {
		this.countryCode = country;
	}

}
