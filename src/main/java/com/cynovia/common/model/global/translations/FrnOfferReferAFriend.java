/*
 * Gson fills frnTitle and frnSubtitle from the frn_offer_title and frn_offer_subtitle keys, not
 * from frn_title.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class FrnOfferReferAFriend {
	@SerializedName("frn_offer_title")
	public String frnTitle;
	@SerializedName("frn_offer_subtitle")
	public String frnSubtitle;
}
