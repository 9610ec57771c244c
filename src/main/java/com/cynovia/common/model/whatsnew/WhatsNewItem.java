/*
 * Abstract base for one what's new or walkthrough entry, filled by Gson from snake_case JSON keys.
 * Text, colour and video fields come back as stored. The three image URL getters pass non-empty
 * values through ErrorMapper.buildImageUrl with the current screen width, so the URL returned
 * depends on the device at call time. Setters store raw values, and the rewriting is repeated on
 * every get.
 */
package com.cynovia.common.model.whatsnew;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.util.DeviceUtils;

import util.StringUtils;

import mapper.ErrorMapper;

/**
 * Model class to represents a what's new item
 */
public abstract class WhatsNewItem {

	@SerializedName("name")
	private String name;

	@SerializedName("title")
	private String title;

	@SerializedName("subtitle")
	private String subtitle;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("icon_url")
	private String iconUrl;

	@SerializedName("background_color")
	private String backgroundColor;

	@SerializedName("read_more_image_url")
	private String readMoreImageUrl;

	@SerializedName("read_more_part_one")
	private String readMorePartOne;

	@SerializedName("read_more_part_two")
	private String readMorePartTwo;

	@SerializedName("read_more_video_url")
	private String readMoreVideoUrl;

	public WhatsNewItem() {
	}

	/**
	 * A non-empty value goes through buildImageUrl with DeviceUtils.getScreenWidth(). A value that
	 * StringUtils.isEmpty flags is returned unchanged, so no URL is built from it.
	 */
	public String getIconUrl() {
		if (!StringUtils.isEmpty(iconUrl)) {
			return ErrorMapper.buildImageUrl(DeviceUtils.getScreenWidth(), iconUrl);
		}
		return iconUrl;
	}

	/**
	 * Same rule as the icon getter: only a non-empty main image URL is rebuilt for the screen
	 * width.
	 */
	public String getImageUrl() {
		if (!StringUtils.isEmpty(imageUrl)) {
			return ErrorMapper.buildImageUrl(DeviceUtils.getScreenWidth(), imageUrl);
		}
		return imageUrl;
	}

	/**
	 * The read-more image uses the same non-empty check and width-based rebuild.
	 */
	public String getReadMoreImageUrl() {
		if (!StringUtils.isEmpty(readMoreImageUrl)) {
			return ErrorMapper.buildImageUrl(DeviceUtils.getScreenWidth(), readMoreImageUrl);
		}
		return readMoreImageUrl;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public String getName() {
		return name;
	}

	public String getReadMorePartOne() {
		return readMorePartOne;
	}

	public String getReadMorePartTwo() {
		return readMorePartTwo;
	}

	public String getReadMoreVideoUrl() {
		return readMoreVideoUrl;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	/**
	 * Stores the raw URL; getIconUrl applies the width rewrite on each read, so pass the value
	 * without that step applied.
	 */
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReadMoreImageUrl(String readMoreImageUrl) {
		this.readMoreImageUrl = readMoreImageUrl;
	}

	public void setReadMorePartOne(String readMorePartOne) {
		this.readMorePartOne = readMorePartOne;
	}

	public void setReadMorePartTwo(String readMorePartTwo) {
		this.readMorePartTwo = readMorePartTwo;
	}

	public void setReadMoreVideoUrl(String readMoreVideoUrl) {
		this.readMoreVideoUrl = readMoreVideoUrl;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
