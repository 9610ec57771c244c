package com.cynovia.common.model.rateme;

import com.google.gson.annotations.SerializedName;

/**
 * A user action counted for the rate me prompt, as configured in the CMS: the prompt becomes due
 * once the action's count passes its threshold.
 */
public class CmsRateMeAction {

	@SerializedName("id")
	private int id;

	@SerializedName("enabled")
	private boolean enabled;

	@SerializedName("threshold")
	private int threshold;

	public int getId() {
		return id;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getThreshold() {
		return threshold;
	}

	@Override
	public String toString() {
		return "id: " + id + ", enabled: " + enabled + ", threshold: " + threshold;
	}
}
