package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the drive settings labels.
 */
public class DriveSettings {
    @JsonName("update_details")
    public String updateDetails;
    @JsonName("logout_button")
    public String logoutButton;
    @JsonName("delete_button")
    public String deleteButton;
    @JsonName("logout_account_message")
    public String logoutAccountMessage;
    @JsonName("settings_title")
    public String settingsTitle;
    @JsonName("auto_pause_resume")
    public String autoPauseResume;
    @JsonName("show_personal_details")
    public String showPersonalDetails;
    @JsonName("b2b_profile")
    public String b2bProfile;
    @JsonName("select_company")
    public String selectCompany;
}
