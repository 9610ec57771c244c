package com.cynovia.common.model.global.translations;

import serialization.JsonName;

public final class PaymentsRegister {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("button_login")
    public String buttonLogin;
    
    @JsonName("button_try_again")
    public String buttonTryAgain;
    
    @JsonName("error_registered_email")
    public String errorRegisteredEmail;
    
    /**
     * This is the variant of "error_registered_email" with the "_fr" suffix. It is read from its
     * own key.
     */
    @JsonName("error_registered_email_fr")
    public String errorRegisteredEmailFr;

    @JsonName("error_invalid_email")
    public String errorInvalidEmail;

    @JsonName("error_invalid_password")
    public String errorInvalidPassword;

    @JsonName("error_invalid_zip_code")
    public String errorInvalidZipCode;

    @JsonName("error_invalid_phone_number")
    public String errorInvalidPhoneNumber;
    
    /**
     * The "fr" password and name errors are separate keys from the general invalid-input errors
     * above.
     */
    @JsonName("error_invalid_fr_password")
    public String errorInvalidFrPassword;

    @JsonName("error_invalid_fr_name")
    public String errorInvalidFrName;

    @JsonName("error_security_answer_empty")
    public String errorSecurityAnswerEmpty;

    @JsonName("error_registered_phone_number")
    public String errorRegisteredPhoneNumber;

    @JsonName("hint_first_name")
    public String hintFirstName;

    @JsonName("hint_last_name")
    public String hintLastName;

    @JsonName("hint_email")
    public String hintEmail;

    @JsonName("hint_zip_code")
    public String hintZipCode;

    @JsonName("hint_password")
    public String hintPassword;

    @JsonName("hint_telephone")
    public String hintTelephone;

    @JsonName("hint_security_question")
    public String hintSecurityQuestion;

    @JsonName("hint_security_question_help")
    public String hintSecurityQuestionHelp;

    @JsonName("hint_security_answer")
    public String hintSecurityAnswer;

    @JsonName("overlay_account_created")
    public String overlayAccountCreated;

    @JsonName("overlay_creating_account")
    public String overlayCreatingAccount;

    @JsonName("registered_email_title")
    public String registeredEmailTitle;

    /**
     * The five "registration_error_*" keys are read into fields named "transactionError*".
     * Renaming these fields does not change which keys are read.
     */
    @JsonName("registration_error_title")
    public String transactionErrorTitle;

    @JsonName("registration_error_text")
    public String transactionErrorText;

    @JsonName("registration_error_subtext")
    public String transactionErrorSubtext;

    @JsonName("registration_error_primary_button")
    public String transactionErrorPrimaryButton;

    @JsonName("registration_error_secondary_button")
    public String transactionErrorSecondaryButton;

    /**
     * The "registration_recovery_*" keys are read into fields without the "registration" prefix.
     */
    @JsonName("registration_recovery_title")
    public String recoveryTitle;

    @JsonName("registration_recovery_text")
    public String recoveryText;

    @JsonName("registration_recovery_subtext")
    public String recoverySubtext;
    
    @JsonName("registration_recovery_primary_button")
    public String recoveryPrimaryButton;
    
    @JsonName("registration_recovery_secondary_button")
    public String recoverySecondaryButton;
}
