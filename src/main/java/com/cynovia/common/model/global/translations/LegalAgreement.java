package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Holds a single button label.
 */
public final class LegalAgreement {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@b_2("continue_button")
	public String continueButton;
}
