/*
 * Holds strings shared across screens: alert titles and texts; OK, cancel, settings, later, update
 * and dismiss buttons; update prompts; forced logout; and the share and navigation titles. Gson
 * writes each public field from the key in its @SerializedName, and any key absent from the JSON
 * leaves that field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class GeneralAlerts {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@SerializedName("alert_button_ok")
	public String alertButtonOk;
	@SerializedName("button_ok")
	public String buttonOk;
	@SerializedName("button_cancel")
	public String buttonCancel;
	/**
	 * update_available and forced_update are message texts. title_alert_update, button_later and
	 * button_update are separate keys further down.
	 */
	@SerializedName("update_available")
	public String updateAvailable;
	@SerializedName("forced_update")
	public String forcedUpdate;
	@SerializedName("alert_no_internet")
	public String alertNoInternet;
	@SerializedName("phone_not_available_title")
	public String phoneNotAvailableTitle;
	@SerializedName("phone_not_available_message")
	public String phoneNotAvailableMessage;
	@SerializedName("text_alert_unknown_error")
	public String textAlertUnknownError;
	@SerializedName("alert_no_internet_title")
	public String alertNoInternetTitle;
	@SerializedName("loading")
	public String loading;
	@SerializedName("title_alert_unknown_error")
	public String titleAlertUnknownError;
	@SerializedName("button_settings")
	public String buttonSettings;
	@SerializedName("title_alert_update")
	public String titleAlertUpdate;
	@SerializedName("button_later")
	public String buttonLater;
	@SerializedName("button_update")
	public String buttonUpdate;
	@SerializedName("button_dismiss")
	public String buttonDismiss;
	@SerializedName("alert_accept_terms")
	public String alertAcceptTerms;
	/**
	 * Keys must stay unique within the class, because Gson rejects a class in which two fields
	 * share one serialized name.
	 */
	@SerializedName("alert_missing_answers")
    public String alertMissingAnswers;
    @SerializedName("alert_password_mismatch_old")
    public String alertPasswordMismatchOld;
	@SerializedName("no_social_apps")
	public String noSocialApps;
	@SerializedName("alert_canceled_login")
	public String alertCanceledLogin;
	@SerializedName("share_title")
	public String shareTitle;
	@SerializedName("forced_logout_title")
	public String forcedLogoutTitle;
	@SerializedName("forced_logout_text")
	public String forcedLogoutText;
	@SerializedName("navigation_title")
	public String navigationTitle;
}
