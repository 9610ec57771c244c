/*
 * Holds the labels for editing each registration detail and the save button, filled by Gson by
 * key. Missing keys stay null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsRegisterEdit {

    @SerializedName("edit_first_name")
    public String editFirstName;

    @SerializedName("edit_last_name")
    public String editLastName;

    @SerializedName("edit_email")
    public String editEmail;

    @SerializedName("edit_zip_code")
    public String editZipCode;

    /**
     * The field is named editTelephone, but it reads the edit_phone_number key.
     */
    @SerializedName("edit_phone_number")
    public String editTelephone;

    @SerializedName("edit_password")
    public String editPassword;

    @SerializedName("edit_security_question")
    public String editSecurityQuestion;

    @SerializedName("edit_security_answer")
    public String editSecurityAnswer;

    @SerializedName("save_button")
    public String saveButton;
}
