package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Unlike most classes here, this one is not final.
 */
public class FrnOfferDetailsExplanation {
	@b_2("frn_title")
	public String frnTitle;
	@b_2("frn_subtitle")
	public String frnSubtitle;
	@b_2("text_share_link")
	public String textShareLink;
}
