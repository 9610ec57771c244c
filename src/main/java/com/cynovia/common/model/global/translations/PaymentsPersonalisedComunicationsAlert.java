/*
 * Holds the translated strings for the personalised communications alert, including the "don't
 * show again" checkbox text, filled by Gson by key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsPersonalisedComunicationsAlert {

	@SerializedName("title")
	public String title;

	@SerializedName("message")
	public String message;

	@SerializedName("message_dont_show_again_check")
	public String messageDontShowAgainCheck;

	@SerializedName("right_button")
	public String rightButton;

	@SerializedName("left_button")
	public String leftButton;

}
