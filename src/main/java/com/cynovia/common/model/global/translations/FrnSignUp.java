/*
 * Holds every string the sign-up screen reads: titles, body text, field placeholders, validation
 * and server alerts, and button labels. Gson sets each public field from the JSON key in its
 * @SerializedName, so the Java names can be renamed freely while the keys must stay as the JSON
 * spells them. No field has a default, so a key missing from the JSON leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * Final with no explicit constructor, so Gson uses the implicit one and then writes the fields
 * directly.
 */
public final class FrnSignUp {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@SerializedName("title_sign_up")
	public String titleSignUp;
	@SerializedName("subtitle_sign_up")
	public String subtitleSignUp;
	@SerializedName("text_sign_up")
	public String textSignUp;
	@SerializedName("text_sign_up_two")
	public String textSignUpTwo;
	@SerializedName("subtitle_welcome")
	public String subtitleWelcome;
	@SerializedName("text_account_information")
	public String textAccountInformation;
	@SerializedName("placeholder_first_name")
	public String placeholderFirstName;
	@SerializedName("placeholder_last_name")
	public String placeholderLastName;
	@SerializedName("placeholder_email")
	public String placeholderEmail;
	/**
	 * Email and password each have a placeholder and a separate confirm placeholder. The matching
	 * alerts sit below as alert_email_match and alert_password_match.
	 */
	@SerializedName("placeholder_confirm_email")
	public String placeholderConfirmEmail;
	@SerializedName("placeholder_password")
	public String placeholderPassword;
	@SerializedName("placeholder_confirm_password")
	public String placeholderConfirmPassword;
	@SerializedName("placeholder_mobile_phone")
	public String placeholderMobilePhone;
	@SerializedName("text_email_confirmation")
	public String textEmailConfirmation;
	@SerializedName("placeholder_zip_code")
	public String placeholderZipCode;
	@SerializedName("placeholder_security_answer")
	public String placeholderSecurityAnswer;
	@SerializedName("placeholder_date_of_birth")
	public String placeholderDateOfBirth;
	@SerializedName("text_promotional_emails")
	public String textPromotionalEmails;
	@SerializedName("text_accept_terms")
	public String textAcceptTerms;
	@SerializedName("text_read_terms")
	public String textReadTerms;
	/**
	 * Every key must be unique within the class, because Gson rejects a class that declares two
	 * fields with the same serialized name.
	 */
	@SerializedName("alert_fill_required_fields")
	public String alertFillRequiredFields;
	@SerializedName("alert_email_match")
	public String alertEmailMatch;
	@SerializedName("alert_password_match")
	public String alertPasswordMatch;
	@SerializedName("alert_email_format")
	public String alertEmailFormat;
	@SerializedName("alert_password_invalid")
	public String alertPasswordInvalid;
	@SerializedName("alert_password_length")
	public String alertPasswordLength;
	@SerializedName("alert_phone_number_invalid")
	public String alertPhoneNumberInvalid;
	@SerializedName("alert_phone_number_in_use")
	public String alertPhoneNumberInUse;
	@SerializedName("alert_address_invalid")
	public String alertAddressInvalid;
	@SerializedName("alert_email_in_use")
	public String alertEmailInUse;
	@SerializedName("alert_general_error")
	public String alertGeneralError;
	@SerializedName("alert_time_out")
	public String alertTimeOut;
	/**
	 * button_continue and button_ok repeat keys used in other translation classes. Each class
	 * reads its own object, so the values can differ.
	 */
	@SerializedName("button_continue")
	public String buttonContinue;
	@SerializedName("button_ok")
	public String buttonOk;
	@SerializedName("button_go_to_log_in")
	public String buttonGoToLogIn;
	@SerializedName("age_tolow")
	public String ageTolow;
}
