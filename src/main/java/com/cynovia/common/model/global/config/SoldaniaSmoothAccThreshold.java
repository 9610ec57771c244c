/*
 * Maps one JSON entry that pairs a speed range with a smooth-acceleration threshold; it is the
 * element type of SoldaNia's smooth acceleration thresholds.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class SoldaniaSmoothAccThreshold {
	@SerializedName("id")
	private String id;
	@SerializedName("speed_range")
	private Float speedRange;
	@SerializedName("threshold")
	private Float threshold;

	/**
	 * Takes speedRange before threshold and leaves id null.
	 */
	public SoldaniaSmoothAccThreshold(Float speedRange, Float threshold) {
		this.speedRange = speedRange;
		this.threshold = threshold;
	}

	public String getId() {
		return id;
	}

	public Float getSpeedRange() {
		return speedRange;
	}

	public Float getThreshold() {
		return threshold;
	}

}
