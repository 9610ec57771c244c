/*
 * Profile completion screen text read by Gson, with one public String field for each JSON key;
 * keys missing from the JSON leave their fields null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for MelveTo profile completion screen.
 */
public final class MelvetoProfileCompletion {

    @SerializedName("actionbar_title")
    public String actionbarTitle;

    @SerializedName("actionbar_subtitle")
    public String actionbarSubtitle;

    /**
     * Input hints cover first name, last name, email, phone and date of birth, with dob_hint
     * declared last, apart from the others.
     */
    @SerializedName("firstname_hint")
    public String firstnameHint;

    @SerializedName("lastname_hint")
    public String lastnameHint;

    @SerializedName("email_hint")
    public String emailHint;

    @SerializedName("phone_hint")
    public String phoneHint;

    @SerializedName("ok_button")
    public String okButton;

    @SerializedName("dialog_title")
    public String dialogTitle;

    @SerializedName("dialog_text")
    public String dialogText;

    /**
     * The error and alert messages are plain text, and no check runs in this class.
     */
    @SerializedName("wrong_dob_message")
    public String wrongDobMessage;

    @SerializedName("user_types_alert")
    public String userTypesAlert;

    @SerializedName("eurocard_alert")
    public String eurocardAlert;

    @SerializedName("dob_hint")
    public String dobHint;
}
