package com.cynovia.common.model.vehiclesearch;

import a6.b_2;

/**
 * One image result mapped from JSON "image" and "link"; both stay null when missing.
 */
public class VehicleSearchImage {

	@b_2("image")
	VehicleSearchThumbnailLink imageData;

	@b_2("link")
	String link;

	public VehicleSearchImage() {
	}

	public VehicleSearchThumbnailLink getImageData() {
		return imageData;
	}

	public String getLink() {
		return link;
	}

	public void setImageData(VehicleSearchThumbnailLink imageData) {
		this.imageData = imageData;
	}

	public void setLink(String link) {
		this.link = link;
	}

}
