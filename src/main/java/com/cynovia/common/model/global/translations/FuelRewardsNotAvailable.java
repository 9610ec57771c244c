/*
 * Holds the title, text and OK button for a popup, read by Gson from the popup_ keys; absent keys
 * stay null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class FuelRewardsNotAvailable {
	@SerializedName("popup_title")
	public String popupTitle;
	@SerializedName("popup_text")
	public String popupText;
	@SerializedName("popup_button_ok")
	public String popupButtonOk;
}
