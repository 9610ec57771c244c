/*
 * Holds the personal-details screen strings, deserialized by Gson from keys named in the
 * annotations. The form's validation alerts, save and delete labels and the offline message are
 * independent keys, so any of them can be null while the rest are present.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SettingsAccountPersonalDetails {

    @SerializedName("title_my_account")
    public String titleMyAccount;

    @SerializedName("subtitle_personal_details")
    public String subtitlePersonalDetails;

    @SerializedName("alert_email_format")
    public String alertEmailFormat;

    @SerializedName("alert_ok")
    public String alertOk;

    @SerializedName("alert_changes_saved")
    public String alertChangesSaved;

    @SerializedName("alert_postcode_format")
    public String alertPostcodeFormat;

    @SerializedName("form_not_complete")
    public String formNotComplete;

    @SerializedName("eurocard_title")
    public String eurocardTitle;

    @SerializedName("check_eurocard_yes")
    public String checkEurocardYes;

    @SerializedName("check_eurocard_no")
    public String checkEurocardNo;

    @SerializedName("motorist_types_title")
    public String motoristTypesTitle;

    @SerializedName("button_save_changes")
    public String buttonSaveChanges;

    @SerializedName("delete_profile")
    public String deleteProfile;

    @SerializedName("delete_profile_alert")
    public String deleteProfileAlert;

    @SerializedName("no_internet")
    public String noInternet;

    /**
     * Gson matches this key character for character, so the annotation must keep the exact
     * spelling used in the JSON. SolRegisterCard reads a differently spelled key, so the two
     * classes get their values from separate entries.
     */
    @SerializedName("configure_sequrity_question_error_message")
    public String configureSequrityQuestionErrorMessage;
}
