/*
 * Holds two strings, a title and a subtitle, read by Gson from the title_no_card and
 * subtitle_no_card keys; either stays null if its key is missing.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class FrnNoCard {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@SerializedName("title_no_card")
	public String titleNoCard;
	@SerializedName("subtitle_no_card")
	public String subtitleNoCard;
}
