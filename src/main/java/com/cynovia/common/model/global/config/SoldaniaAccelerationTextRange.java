/*
 * Maps one JSON entry that pairs a percentage with a text label; it is the element type of
 * SoldaNia's acceleration text ranges.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class SoldaniaAccelerationTextRange {
	@SerializedName("id")
	private String id;
	@SerializedName("label")
	private String label;
	@SerializedName("percentage")
	private Float percentage;

	/**
	 * Takes percentage before label; id stays null unless Gson sets it.
	 */
	public SoldaniaAccelerationTextRange(Float percentage, String label) {
		this.percentage = percentage;
		this.label = label;
	}

	@SuppressWarnings("unused")
	public String getId() {
		return id;
	}
	@SuppressWarnings("unused")
	public String getLabel() {
		return label;
	}
	@SuppressWarnings("unused")
	public Float getPercentage() {
		return percentage;
	}

}
