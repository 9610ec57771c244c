package com.cynovia.common.model.global.config;

import json.JsonName;

/**
 * Every field is nullable; the getters return null for keys missing from the JSON.
 */
public class AppVersionInfo {
	
	@JsonName("force_terms")
	private Boolean forceTerms;
	
	@JsonName("latest_version")
	private String latestVersion;
	
	@JsonName("mandatory_update")
	private Boolean mandatoryUpdate;
	
	@JsonName("min_api_version")
	private Integer minApiVersion;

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
	
	public Integer getMinApiVersion() {
		return minApiVersion;
	}
}
