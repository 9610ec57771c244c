/*
 * Nested image object of a search result, holding only the "thumbnailLink" string, which Gson
 * fills from JSON or callers set directly.
 */
package com.cynovia.common.model.vehiclesearch;

import com.google.gson.annotations.SerializedName;

public class VehicleSearchThumbnailLink {

	@SerializedName("thumbnailLink")
	String thumbnailLink;

	public VehicleSearchThumbnailLink() {
	}

	public String getThumbnailLink() {
		return thumbnailLink;
	}

	public void setThumbnailLink(String thumbnailLink) {
		this.thumbnailLink = thumbnailLink;
	}
}
