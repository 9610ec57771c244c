package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Shared alert texts. "alert_button_ok" and "button_ok" are two distinct fields.
 */
public final class GeneralAlerts {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@b_2("alert_button_ok")
	public String alertButtonOk;
	@b_2("button_ok")
	public String buttonOk;
	@b_2("button_cancel")
	public String buttonCancel;
	/**
	 * The update texts come as optional and forced variants, each with its own field.
	 */
	@b_2("update_available")
	public String updateAvailable;
	@b_2("forced_update")
	public String forcedUpdate;
	@b_2("alert_no_internet")
	public String alertNoInternet;
	@b_2("phone_not_available_title")
	public String phoneNotAvailableTitle;
	@b_2("phone_not_available_message")
	public String phoneNotAvailableMessage;
	@b_2("text_alert_unknown_error")
	public String textAlertUnknownError;
	@b_2("alert_no_internet_title")
	public String alertNoInternetTitle;
	@b_2("loading")
	public String loading;
	@b_2("title_alert_unknown_error")
	public String titleAlertUnknownError;
	@b_2("button_settings")
	public String buttonSettings;
	@b_2("title_alert_update")
	public String titleAlertUpdate;
	@b_2("button_later")
	public String buttonLater;
	@b_2("button_update")
	public String buttonUpdate;
	@b_2("button_dismiss")
	public String buttonDismiss;
	@b_2("alert_accept_terms")
	public String alertAcceptTerms;
	/**
	 * These lines are indented with spaces rather than tabs, but behave the same.
	 */
	@b_2("alert_missing_answers")
    public String alertMissingAnswers;
    @b_2("alert_password_mismatch_old")
    public String alertPasswordMismatchOld;
	@b_2("no_social_apps")
	public String noSocialApps;
	@b_2("alert_canceled_login")
	public String alertCanceledLogin;
	@b_2("share_title")
	public String shareTitle;
	@b_2("forced_logout_title")
	public String forcedLogoutTitle;
	@b_2("forced_logout_text")
	public String forcedLogoutText;
	@b_2("navigation_title")
	public String navigationTitle;
}
