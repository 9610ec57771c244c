package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Card request form texts. Every field may be null until assigned.
 */
public final class FrnRequestCard {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@b_2("title_request")
	public String titleRequest;
	@b_2("text_splash")
	public String textSplash;
	/**
	 * The address placeholders run one per form field, from the first address line down to the zip
	 * code.
	 */
	@b_2("placeholder_address_one")
	public String placeholderAddressOne;
	@b_2("placeholder_address_two")
	public String placeholderAddressTwo;
	@b_2("placeholder_city")
	public String placeholderCity;
	@b_2("placeholder_state")
	public String placeholderState;
	@b_2("placeholder_zip")
	public String placeholderZip;
	@b_2("alert_required_fields")
	public String alertRequiredFields;
	@b_2("alert_no_internet_request")
	public String alertNoInternetRequest;
	@b_2("button_request")
	public String buttonRequest;
	@b_2("button_ok")
	public String buttonOk;
}
