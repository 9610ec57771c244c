/*
 * Holds the localized strings for the challenge details view, which Gson maps from JSON keys to
 * public String fields. A missing key leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveChallengeDetails {
    @SerializedName("abort_challenge_button")
    public String abortChallengeButton;
    @SerializedName("challenge_explanation")
    public String challengeExplanation;
    /**
     * The start and end dates are plain String values like every other field here, so Gson does no
     * date parsing for them.
     */
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("leave_alert_button_cancel")
    public String leaveAlertButtonCancel;
    @SerializedName("leave_alert_button_confirm")
    public String leaveAlertButtonConfirm;
    @SerializedName("leave_alert_text")
    public String leaveAlertText;
    @SerializedName("leave_alert_title")
    public String leaveAlertTitle;
    @SerializedName("sponsored_by")
    public String sponsoredBy;
    /**
     * The leave-alert fields form a title, a text and two button labels. Each is read on its own
     * and may be null.
     */
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("terms_and_conditions")
    public String termsAndConditions;
    @SerializedName("terms_and_conditions_title")
    public String termsAndConditionsTitle;
    @SerializedName("title")
    public String title;
}
