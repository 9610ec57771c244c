package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the translated strings for the PIN entry screen and its fingerprint prompts, filled by
 * Gson from JSON keys. A key missing from the input leaves its field null. The mixed indentation
 * in this class has no effect on the mapping.
 */
public final class PaymentsPinVerification {

	@SerializedName("top_title")
	public String topTitle;

	@SerializedName("top_subtitle")
	public String topSubtitle;

	@SerializedName("text_enter_pin")
	public String textEnterPin;

	@SerializedName("text_error_incorrect_pin")
	public String textErrorIncorrectPin;

	@SerializedName("button_sign_out")
	public String buttonSignOut;

	@SerializedName("forgot_pin_link")
	public String forgotPinLink;

	/**
	 * The field names write "PopUp" while the keys use "popup"; only the annotation string decides
	 * which JSON key is read.
	 */
	@SerializedName("fingerprint_get_popup_title")
	public String fingerprintGetPopUpTitle;

	@SerializedName("fingerprint_get_popup_subtitle")
	public String fingerprintGetPopUpSubtitle;

	@SerializedName("fingerprint_store_popup_title")
	public String fingerprintStorePopUpTitle;

	@SerializedName("fingerprint_store_popup_subtitle")
	public String fingerprintStorePopUpSubtitle;

	/**
	 * fingerprintTouchSensor, fingerprintNotRecognized and fingerprintAuthSuccess are each read
	 * from their own key, independent of the popup strings.
	 */
	@SerializedName("fingerprint_touch_sensor")
	public String fingerprintTouchSensor;

    @SerializedName("fingerprint_not_recognized")
    public String fingerprintNotRecognized;

    @SerializedName("fingerprint_auth_success")
    public String fingerprintAuthSuccess;
}
