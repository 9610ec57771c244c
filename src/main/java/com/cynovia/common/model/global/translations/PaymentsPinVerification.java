package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Translated strings for PIN entry and the fingerprint prompts.
 */
public final class PaymentsPinVerification {

	@JsonName("top_title")
	public String topTitle;

	@JsonName("top_subtitle")
	public String topSubtitle;

	@JsonName("text_enter_pin")
	public String textEnterPin;

	@JsonName("text_error_incorrect_pin")
	public String textErrorIncorrectPin;

	@JsonName("button_sign_out")
	public String buttonSignOut;

	@JsonName("forgot_pin_link")
	public String forgotPinLink;

	/**
	 * The Java names spell "PopUp" where the keys use "popup". Binding follows the key.
	 */
	@JsonName("fingerprint_get_popup_title")
	public String fingerprintGetPopUpTitle;

	@JsonName("fingerprint_get_popup_subtitle")
	public String fingerprintGetPopUpSubtitle;

	/**
	 * The "store" prompt keys are separate from the "get" prompt keys above.
	 */
	@JsonName("fingerprint_store_popup_title")
	public String fingerprintStorePopUpTitle;

	@JsonName("fingerprint_store_popup_subtitle")
	public String fingerprintStorePopUpSubtitle;

	@JsonName("fingerprint_touch_sensor")
	public String fingerprintTouchSensor;

    @JsonName("fingerprint_not_recognized")
    public String fingerprintNotRecognized;

    @JsonName("fingerprint_auth_success")
    public String fingerprintAuthSuccess;
}
