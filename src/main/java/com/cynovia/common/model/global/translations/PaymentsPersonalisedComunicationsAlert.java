package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for the personalised communications alert. The class name keeps the spelling
 * "Comunications".
 */
public class PaymentsPersonalisedComunicationsAlert {

	@JsonName("title")
	public String title;

	@JsonName("message")
	public String message;

	/**
	 * This is the label for the do-not-show-again checkbox. It comes from its own key.
	 */
	@JsonName("message_dont_show_again_check")
	public String messageDontShowAgainCheck;

	@JsonName("right_button")
	public String rightButton;

	@JsonName("left_button")
	public String leftButton;

}
