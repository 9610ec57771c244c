package com.cynovia.common.model.global.translations;

import json.JsonName;

public class DriveChallengeDetails {
    @JsonName("abort_challenge_button")
    public String abortChallengeButton;
    @JsonName("challenge_explanation")
    public String challengeExplanation;
    @JsonName("end_date")
    public String endDate;
    @JsonName("leave_alert_button_cancel")
    public String leaveAlertButtonCancel;
    @JsonName("leave_alert_button_confirm")
    public String leaveAlertButtonConfirm;
    @JsonName("leave_alert_text")
    public String leaveAlertText;
    @JsonName("leave_alert_title")
    public String leaveAlertTitle;
    @JsonName("sponsored_by")
    public String sponsoredBy;
    @JsonName("start_date")
    public String startDate;
    @JsonName("terms_and_conditions")
    public String termsAndConditions;
    @JsonName("terms_and_conditions_title")
    public String termsAndConditionsTitle;
    @JsonName("title")
    public String title;
}
