/*
 * Holds three strings that Gson reads from the JSON keys given in @SerializedName; a missing key
 * leaves null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class FrnOfferDetailsExplanation {
	@SerializedName("frn_title")
	public String frnTitle;
	@SerializedName("frn_subtitle")
	public String frnSubtitle;
	@SerializedName("text_share_link")
	public String textShareLink;
}
