/*
 * Holds five strings, the screen title, title, text, terms and button, that Gson reads by key. The
 * keys here are generic, such as title and text.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class GoPlusConsent {
	@SerializedName("screen_title")
	public String screenTitle;
	@SerializedName("title")
	public String title;
	@SerializedName("text")
	public String text;
	@SerializedName("terms_and_conditions")
	public String termsAndConditions;
	@SerializedName("button")
	public String button;
}
