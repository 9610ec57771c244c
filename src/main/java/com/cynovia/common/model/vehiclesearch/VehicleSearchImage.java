/*
 * One image search result mapped by Gson: the "link" string and the nested "image" object, whose
 * thumbnail link is read through VehicleSearchThumbnailLink. The setters allow building results by
 * hand.
 */
package com.cynovia.common.model.vehiclesearch;

import com.google.gson.annotations.SerializedName;

public class VehicleSearchImage {

	@SerializedName("image")
	VehicleSearchThumbnailLink imageData;

	@SerializedName("link")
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
