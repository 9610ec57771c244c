package com.cynovia.common.model.vehiclesearch;

import a6.b_2;

/**
 * Holds the "thumbnailLink" value from an image entry's JSON.
 */
public class VehicleSearchThumbnailLink {

	@b_2("thumbnailLink")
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
