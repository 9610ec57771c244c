/*
 * Holds the request-card form strings, five address placeholders plus alerts and button labels, as
 * public fields. Gson binds each field to the JSON key named in @SerializedName, and a missing key
 * leaves null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class FrnRequestCard {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@SerializedName("title_request")
	public String titleRequest;
	@SerializedName("text_splash")
	public String textSplash;
	@SerializedName("placeholder_address_one")
	public String placeholderAddressOne;
	@SerializedName("placeholder_address_two")
	public String placeholderAddressTwo;
	@SerializedName("placeholder_city")
	public String placeholderCity;
	@SerializedName("placeholder_state")
	public String placeholderState;
	@SerializedName("placeholder_zip")
	public String placeholderZip;
	@SerializedName("alert_required_fields")
	public String alertRequiredFields;
	@SerializedName("alert_no_internet_request")
	public String alertNoInternetRequest;
	@SerializedName("button_request")
	public String buttonRequest;
	/**
	 * button_ok is read only from this class's own JSON object, so its value is independent of the
	 * same key in other translation classes.
	 */
	@SerializedName("button_ok")
	public String buttonOk;
}
