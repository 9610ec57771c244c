package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the texts for the registration form. Some field names differ from their keys.
 */
public class PaymentsFrRegister {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("header_text")
    public String headerText;

    @JsonName("hint_zip_code")
    public String hintZipCode;

    /**
     * The key is "hint_pass"; the field name spells out Password.
     */
    @JsonName("hint_pass")
    public String hintPassword;

    @JsonName("hint_email")
    public String hintEmail;

    @JsonName("hint_phone")
    public String hintPhone;

    @JsonName("hint_last_name")
    public String hintLastName;

    @JsonName("hint_first_name")
    public String hintFirstName;

    /**
     * Each input has a format error text and an empty-value error text. The registered email and
     * phone errors are separate from these.
     */
    @JsonName("error_registered_email")
    public String errorRegisteredEmail;

    @JsonName("error_email")
    public String errorEmail;

    @JsonName("error_registered_phone_number")
    public String errorRegisteredPhoneNumber;

    @JsonName("error_phone")
    public String errorPhone;

    @JsonName("error_first_name")
    public String errorFirstName;

    @JsonName("error_last_name")
    public String errorLastName;

    /**
     * The key spells zip_code, while the field uses Zipcode.
     */
    @JsonName("error_zip_code")
    public String errorZipcode;

    @JsonName("error_invalid_password")
    public String errorInvalidPassword;

    @JsonName("error_first_name_empty")
    public String errorFirstNameEmpty;

    @JsonName("error_last_name_empty")
    public String errorLastNameEmpty;

    @JsonName("error_zip_code_empty")
    public String errorZipcodeEmpty;

    @JsonName("error_email_empty")
    public String errorEmailEmpty;

    @JsonName("error_phone_empty")
    public String errorPhoneEmpty;

    /**
     * The key is "fr_terms_conditions_error_text"; the field drops the prefix and suffix.
     */
    @JsonName("fr_terms_conditions_error_text")
    public String termsConditionsError;
}
