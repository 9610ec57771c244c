/*
 * Holds the settings screen strings, each a public String that Gson fills from its annotated JSON
 * key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveSettings {
    @SerializedName("update_details")
    public String updateDetails;
    @SerializedName("logout_button")
    public String logoutButton;
    @SerializedName("delete_button")
    public String deleteButton;
    @SerializedName("logout_account_message")
    public String logoutAccountMessage;
    @SerializedName("settings_title")
    public String settingsTitle;
    @SerializedName("auto_pause_resume")
    public String autoPauseResume;
    @SerializedName("show_personal_details")
    public String showPersonalDetails;
    /**
     * These two keys sit at the end of the class and are independent fields. A missing key leaves
     * just that field null.
     */
    @SerializedName("b2b_profile")
    public String b2bProfile;
    @SerializedName("select_company")
    public String selectCompany;
}
