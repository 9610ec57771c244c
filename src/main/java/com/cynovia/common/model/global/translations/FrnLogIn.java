package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Log-in screen texts. Every field is a plain public String and may be null.
 */
public final class FrnLogIn {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@b_2("title_log_in")
	public String titleLogIn;
	@b_2("text_log_in")
	public String textLogIn;
	@b_2("subtitle_frn_log_in")
	public String subtitleFrnLogIn;
	@b_2("placeholder_email")
	public String placeholderEmail;
	@b_2("placeholder_password")
	public String placeholderPassword;
	/**
	 * The empty-input checks come as separate email, password and both-empty messages.
	 */
	@b_2("alert_email_invalid")
	public String alertEmailInvalid;
	@b_2("alert_email_empty")
	public String alertEmailEmpty;
	@b_2("alert_password_empty")
	public String alertPasswordEmpty;
	@b_2("alert_email_password_empty")
	public String alertEmailPasswordEmpty;
	@b_2("alert_no_internet")
	public String alertNoInternet;
	@b_2("alert_text_invalid_credentials")
	public String alertTextInvalidCredentials;
	@b_2("alert_service_not_available")
	public String alertServiceNotAvailable;
	@b_2("link_forgot_password")
	public String linkForgotPassword;
	/**
	 * The annotation values here repeat keys used in other classes, such as "button_ok" and
	 * "button_log_in". The match is only by string, so change each class on its own.
	 */
	@b_2("button_ok")
	public String buttonOk;
	@b_2("button_continue")
	public String buttonContinue;
	@b_2("button_log_in")
	public String buttonLogIn;
}
