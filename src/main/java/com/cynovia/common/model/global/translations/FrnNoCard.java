package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Texts for the state with no card. Both fields may be null.
 */
public final class FrnNoCard {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@b_2("title_no_card")
	public String titleNoCard;
	@b_2("subtitle_no_card")
	public String subtitleNoCard;
}
