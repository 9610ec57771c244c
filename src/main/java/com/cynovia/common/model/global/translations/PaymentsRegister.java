/*
 * Holds the translated strings for the registration form, filled by Gson from JSON keys. These
 * cover the header, validation errors, input hints, progress overlays, and the error and recovery
 * screens. A key absent from the input leaves its field null, so callers must handle null. Several
 * groups of fields are named differently from their keys, and since only the annotation string
 * decides the mapping, search the JSON by the key and not by the field name.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsRegister {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("button_login")
    public String buttonLogin;
    
    @SerializedName("button_try_again")
    public String buttonTryAgain;
    
    @SerializedName("error_registered_email")
    public String errorRegisteredEmail;
    
    /**
     * The _fr error keys, such as error_registered_email_fr, error_invalid_fr_password and
     * error_invalid_fr_name, are stored beside their general counterparts; this class does not
     * choose between them.
     */
    @SerializedName("error_registered_email_fr")
    public String errorRegisteredEmailFr;

    @SerializedName("error_invalid_email")
    public String errorInvalidEmail;

    @SerializedName("error_invalid_password")
    public String errorInvalidPassword;

    @SerializedName("error_invalid_zip_code")
    public String errorInvalidZipCode;

    @SerializedName("error_invalid_phone_number")
    public String errorInvalidPhoneNumber;
    
    @SerializedName("error_invalid_fr_password")
    public String errorInvalidFrPassword;

    @SerializedName("error_invalid_fr_name")
    public String errorInvalidFrName;

    @SerializedName("error_security_answer_empty")
    public String errorSecurityAnswerEmpty;

    /**
     * Each validation error key is independent, so one translated message can be missing while the
     * others are present.
     */
    @SerializedName("error_registered_phone_number")
    public String errorRegisteredPhoneNumber;

    @SerializedName("hint_first_name")
    public String hintFirstName;

    @SerializedName("hint_last_name")
    public String hintLastName;

    @SerializedName("hint_email")
    public String hintEmail;

    @SerializedName("hint_zip_code")
    public String hintZipCode;

    @SerializedName("hint_password")
    public String hintPassword;

    @SerializedName("hint_telephone")
    public String hintTelephone;

    @SerializedName("hint_security_question")
    public String hintSecurityQuestion;

    @SerializedName("hint_security_question_help")
    public String hintSecurityQuestionHelp;

    @SerializedName("hint_security_answer")
    public String hintSecurityAnswer;

    /**
     * The two overlay strings cover the account-creating and account-created states; nothing here
     * switches between them.
     */
    @SerializedName("overlay_account_created")
    public String overlayAccountCreated;

    @SerializedName("overlay_creating_account")
    public String overlayCreatingAccount;

    @SerializedName("registered_email_title")
    public String registeredEmailTitle;

    /**
     * The transactionError* fields are read from registration_error_* keys, so renaming a field
     * would not change the mapping, while editing the key would.
     */
    @SerializedName("registration_error_title")
    public String transactionErrorTitle;

    @SerializedName("registration_error_text")
    public String transactionErrorText;

    @SerializedName("registration_error_subtext")
    public String transactionErrorSubtext;

    @SerializedName("registration_error_primary_button")
    public String transactionErrorPrimaryButton;

    @SerializedName("registration_error_secondary_button")
    public String transactionErrorSecondaryButton;

    /**
     * The recovery* fields map to registration_recovery_* keys, with a title, a text, a subtext
     * and two buttons, following the same pattern as the error group above.
     */
    @SerializedName("registration_recovery_title")
    public String recoveryTitle;

    @SerializedName("registration_recovery_text")
    public String recoveryText;

    @SerializedName("registration_recovery_subtext")
    public String recoverySubtext;
    
    @SerializedName("registration_recovery_primary_button")
    public String recoveryPrimaryButton;
    
    @SerializedName("registration_recovery_secondary_button")
    public String recoverySecondaryButton;
}
