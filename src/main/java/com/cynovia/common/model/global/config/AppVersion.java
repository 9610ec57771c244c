/*
 * Gson data holder for one app version entry. The setters let other code build or change an entry
 * after parsing, and any key missing from the JSON leaves its field null.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * Version entry whose mandatory-update flag is kept as a string, not parsed.
 */
public class AppVersion {
	
	@SerializedName("app_version")
	private String appVersion;
	
	@SerializedName("mandatory_update")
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
