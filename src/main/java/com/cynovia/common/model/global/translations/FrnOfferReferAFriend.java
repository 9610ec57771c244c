package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * The annotation values carry an "offer" prefix that the field names drop.
 */
public class FrnOfferReferAFriend {
	@b_2("frn_offer_title")
	public String frnTitle;
	@b_2("frn_offer_subtitle")
	public String frnSubtitle;
}
