package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Sign-up form texts. This is the largest group of fields in this package.
 */
public final class FrnSignUp {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@b_2("title_sign_up")
	public String titleSignUp;
	@b_2("subtitle_sign_up")
	public String subtitleSignUp;
	@b_2("text_sign_up")
	public String textSignUp;
	@b_2("text_sign_up_two")
	public String textSignUpTwo;
	@b_2("subtitle_welcome")
	public String subtitleWelcome;
	@b_2("text_account_information")
	public String textAccountInformation;
	@b_2("placeholder_first_name")
	public String placeholderFirstName;
	@b_2("placeholder_last_name")
	public String placeholderLastName;
	/**
	 * Each entry field with a confirm twin pairs with a match alert below: email with
	 * "alert_email_match" and password with "alert_password_match".
	 */
	@b_2("placeholder_email")
	public String placeholderEmail;
	@b_2("placeholder_confirm_email")
	public String placeholderConfirmEmail;
	@b_2("placeholder_password")
	public String placeholderPassword;
	@b_2("placeholder_confirm_password")
	public String placeholderConfirmPassword;
	@b_2("placeholder_mobile_phone")
	public String placeholderMobilePhone;
	@b_2("text_email_confirmation")
	public String textEmailConfirmation;
	@b_2("placeholder_zip_code")
	public String placeholderZipCode;
	@b_2("placeholder_security_answer")
	public String placeholderSecurityAnswer;
	@b_2("placeholder_date_of_birth")
	public String placeholderDateOfBirth;
	@b_2("text_promotional_emails")
	public String textPromotionalEmails;
	@b_2("text_accept_terms")
	public String textAcceptTerms;
	@b_2("text_read_terms")
	public String textReadTerms;
	@b_2("alert_fill_required_fields")
	public String alertFillRequiredFields;
	@b_2("alert_email_match")
	public String alertEmailMatch;
	@b_2("alert_password_match")
	public String alertPasswordMatch;
	/**
	 * These validation alerts are separate strings, one per kind of failure.
	 */
	@b_2("alert_email_format")
	public String alertEmailFormat;
	@b_2("alert_password_invalid")
	public String alertPasswordInvalid;
	@b_2("alert_password_length")
	public String alertPasswordLength;
	@b_2("alert_phone_number_invalid")
	public String alertPhoneNumberInvalid;
	@b_2("alert_phone_number_in_use")
	public String alertPhoneNumberInUse;
	@b_2("alert_address_invalid")
	public String alertAddressInvalid;
	@b_2("alert_email_in_use")
	public String alertEmailInUse;
	@b_2("alert_general_error")
	public String alertGeneralError;
	@b_2("alert_time_out")
	public String alertTimeOut;
	@b_2("button_continue")
	public String buttonContinue;
	@b_2("button_ok")
	public String buttonOk;
	@b_2("button_go_to_log_in")
	public String buttonGoToLogIn;
	/**
	 * The annotation value "age_tolow" is spelled as it is here. The field name mirrors it, so any
	 * change must keep the annotation string exact.
	 */
	@b_2("age_tolow")
	public String ageTolow;
}
