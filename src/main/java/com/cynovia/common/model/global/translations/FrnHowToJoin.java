package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Holds the how-to-join texts as public, non-final String fields. Each field stays null until
 * something assigns it.
 */
public final class FrnHowToJoin {
	@b_2("title_how_to_join")
	public String titleHowToJoin;
	@b_2("subtitle_how_to_join")
	public String subtitleHowToJoin;
	@b_2("subtitle_how_to_join_frn")
	public String subtitleHowToJoinFrn;
	@b_2("text_how_to_join")
	public String textHowToJoin;
	@b_2("button_sign_up_email")
	public String buttonSignUpEmail;
	@b_2("button_sign_up_phone")
	public String buttonSignUpPhone;
	/**
	 * The email and phone variants come in pairs. Rename them together so the two sign-up paths
	 * stay symmetric.
	 */
	@b_2("email_not_available_message")
	public String emailNotAvailableMessage;
	@b_2("phone_not_available_message")
	public String phoneNotAvailableMessage;
	@b_2("alert_no_internet_join")
	public String alertNoInternetJoin;
	@b_2("email_chooser_title")
	public String emailChooserTitle;
	@b_2("email_chooser_error_message")
	public String emailChooserErrorMessage;
}
