package com.cynovia.common.model.global.config;

import json.JsonName;

/**
 * Version entry whose mandatory-update flag is kept as a string, not parsed.
 */
public class AppVersion {
	
	@JsonName("app_version")
	private String appVersion;
	
	@JsonName("mandatory_update")
	private String mandatoryUpdate;
	
	public String getAppVersion() {
		return appVersion;
	}
	
	public String getMandatoryUpdate() {
		return mandatoryUpdate;
	}
	
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	
	public void setMandatoryUpdate(String mandatoryUpdate) {
		this.mandatoryUpdate = mandatoryUpdate;
	}
}
