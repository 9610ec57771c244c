/*
 * Gson data holder for version rules. It has only getters, so its values come solely from parsing
 * the JSON.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is nullable; the getters return null for keys missing from the JSON.
 */
public class AppVersionInfo {
	
	@SerializedName("force_terms")
	private Boolean forceTerms;
	
	@SerializedName("latest_version")
	private String latestVersion;
	
	@SerializedName("mandatory_update")
	private Boolean mandatoryUpdate;
	
	@SerializedName("min_api_version")
	private Integer minApiVersion;

	/**
	 * Gson uses this no-argument constructor and then fills the fields from the keys it finds.
	 */
	public AppVersionInfo() {
	}

	public Boolean getForceTerms() {
		return forceTerms;
	}
		
	public String getLatestVersion() {
		return latestVersion;
	}
	
	public Boolean getMandatoryUpdate() {
		return mandatoryUpdate;
	}
	
	/**
	 * Unboxing the result into an int throws a NullPointerException when the key is absent.
	 */
	public Integer getMinApiVersion() {
		return minApiVersion;
	}
}
