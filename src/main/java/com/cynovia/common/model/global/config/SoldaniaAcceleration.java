/*
 * Maps one JSON entry that pairs a speed with an acceleration limit; it is the element type of
 * SoldaNia's acceleration limits list.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class SoldaniaAcceleration {
	@SerializedName("id")
	private String id;
	@SerializedName("limit")
	private Float limit;
	@SerializedName("speed")
	private Float speed;

	/**
	 * Takes speed before limit and leaves id null; only Gson fills id.
	 */
	public SoldaniaAcceleration(Float speed, Float limit) {
		this.speed = speed;
		this.limit = limit;
	}

	@SuppressWarnings("unused")
	public String getId() {
		return id;
	}

	@SuppressWarnings("unused")
	public Float getLimit() {
		return limit;
	}

	@SuppressWarnings("unused")
	public Float getSpeed() {
		return speed;
	}

}
