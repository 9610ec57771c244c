/*
 * Holds a registration form's title, header, input hints and validation messages, with each field
 * taking its annotated JSON key through Gson.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsFrRegister {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("header_text")
    public String headerText;

    @SerializedName("hint_zip_code")
    public String hintZipCode;

    /**
     * hint_pass fills hintPassword, and the JSON must use the short key name.
     */
    @SerializedName("hint_pass")
    public String hintPassword;

    @SerializedName("hint_email")
    public String hintEmail;

    @SerializedName("hint_phone")
    public String hintPhone;

    @SerializedName("hint_last_name")
    public String hintLastName;

    @SerializedName("hint_first_name")
    public String hintFirstName;

    /**
     * Most inputs have an invalid-value error key and a separate *_empty key, and email and phone
     * also have an already-registered key, so an empty entry and a malformed one can show
     * different text. Password has only error_invalid_password.
     */
    @SerializedName("error_registered_email")
    public String errorRegisteredEmail;

    @SerializedName("error_email")
    public String errorEmail;

    @SerializedName("error_registered_phone_number")
    public String errorRegisteredPhoneNumber;

    @SerializedName("error_phone")
    public String errorPhone;

    @SerializedName("error_first_name")
    public String errorFirstName;

    @SerializedName("error_last_name")
    public String errorLastName;

    @SerializedName("error_zip_code")
    public String errorZipcode;

    @SerializedName("error_invalid_password")
    public String errorInvalidPassword;

    @SerializedName("error_first_name_empty")
    public String errorFirstNameEmpty;

    @SerializedName("error_last_name_empty")
    public String errorLastNameEmpty;

    @SerializedName("error_zip_code_empty")
    public String errorZipcodeEmpty;

    @SerializedName("error_email_empty")
    public String errorEmailEmpty;

    @SerializedName("error_phone_empty")
    public String errorPhoneEmpty;

    /**
     * The key carries an fr_ prefix that the field name termsConditionsError drops.
     */
    @SerializedName("fr_terms_conditions_error_text")
    public String termsConditionsError;
}
