/*
 * Holds one string, the continue button label, which Gson reads from the continue_button key; it
 * is null when that key is missing.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class LegalAgreement {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@SerializedName("continue_button")
	public String continueButton;
}
