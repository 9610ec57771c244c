package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Texts for a single popup. It is not final.
 */
public class FuelRewardsNotAvailable {
	@b_2("popup_title")
	public String popupTitle;
	@b_2("popup_text")
	public String popupText;
	@b_2("popup_button_ok")
	public String popupButtonOk;
}
