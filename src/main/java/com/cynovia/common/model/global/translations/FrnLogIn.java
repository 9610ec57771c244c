/*
 * Maps the log-in screen's JSON strings onto public fields through Gson's @SerializedName keys.
 * The class has no methods or defaults, so each field holds exactly what the parsed JSON held, or
 * null when the key was absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * Declared final, so it cannot be subclassed; Gson builds it through the implicit no-argument
 * constructor.
 */
public final class FrnLogIn {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@SerializedName("title_log_in")
	public String titleLogIn;
	@SerializedName("text_log_in")
	public String textLogIn;
	@SerializedName("subtitle_frn_log_in")
	public String subtitleFrnLogIn;
	@SerializedName("placeholder_email")
	public String placeholderEmail;
	@SerializedName("placeholder_password")
	public String placeholderPassword;
	@SerializedName("alert_email_invalid")
	public String alertEmailInvalid;
	/**
	 * These four alerts are distinct keys: one for an invalid email, one each for an empty email
	 * or password, and one for both being empty.
	 */
	@SerializedName("alert_email_empty")
	public String alertEmailEmpty;
	@SerializedName("alert_password_empty")
	public String alertPasswordEmpty;
	@SerializedName("alert_email_password_empty")
	public String alertEmailPasswordEmpty;
	@SerializedName("alert_no_internet")
	public String alertNoInternet;
	@SerializedName("alert_text_invalid_credentials")
	public String alertTextInvalidCredentials;
	@SerializedName("alert_service_not_available")
	public String alertServiceNotAvailable;
	@SerializedName("link_forgot_password")
	public String linkForgotPassword;
	@SerializedName("button_ok")
	public String buttonOk;
	@SerializedName("button_continue")
	public String buttonContinue;
	@SerializedName("button_log_in")
	public String buttonLogIn;
}
