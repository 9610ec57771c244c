package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Labels for editing registration details, plus the save button.
 */
public final class PaymentsRegisterEdit {

    @JsonName("edit_first_name")
    public String editFirstName;

    @JsonName("edit_last_name")
    public String editLastName;

    @JsonName("edit_email")
    public String editEmail;

    @JsonName("edit_zip_code")
    public String editZipCode;

    /**
     * The key says "phone_number" but the field is named "editTelephone". Binding follows the key.
     */
    @JsonName("edit_phone_number")
    public String editTelephone;

    @JsonName("edit_password")
    public String editPassword;

    @JsonName("edit_security_question")
    public String editSecurityQuestion;

    @JsonName("edit_security_answer")
    public String editSecurityAnswer;

    @JsonName("save_button")
    public String saveButton;
}
