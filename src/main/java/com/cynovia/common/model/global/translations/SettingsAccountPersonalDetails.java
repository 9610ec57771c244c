package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Personal details screen strings; the JSON keys are the contract, so field names may change but
 * key strings must match the payload.
 */
public final class SettingsAccountPersonalDetails {

    @JsonName("title_my_account")
    public String titleMyAccount;

    @JsonName("subtitle_personal_details")
    public String subtitlePersonalDetails;

    @JsonName("alert_email_format")
    public String alertEmailFormat;

    @JsonName("alert_ok")
    public String alertOk;

    @JsonName("alert_changes_saved")
    public String alertChangesSaved;

    @JsonName("alert_postcode_format")
    public String alertPostcodeFormat;

    @JsonName("form_not_complete")
    public String formNotComplete;

    @JsonName("eurocard_title")
    public String eurocardTitle;

    /**
     * Yes and no for the card choice are separate keys so each can be worded freely.
     */
    @JsonName("check_eurocard_yes")
    public String checkEurocardYes;

    @JsonName("check_eurocard_no")
    public String checkEurocardNo;

    @JsonName("motorist_types_title")
    public String motoristTypesTitle;

    @JsonName("button_save_changes")
    public String buttonSaveChanges;

    @JsonName("delete_profile")
    public String deleteProfile;

    @JsonName("delete_profile_alert")
    public String deleteProfileAlert;

    @JsonName("no_internet")
    public String noInternet;

    /**
     * The key string is matched literally, so it must stay spelled exactly as the payload sends
     * it.
     */
    @JsonName("configure_sequrity_question_error_message")
    public String configureSequrityQuestionErrorMessage;
}
