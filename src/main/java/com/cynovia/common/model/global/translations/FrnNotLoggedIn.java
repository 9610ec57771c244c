package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Two button labels. "button_log_in" is the same annotation value as in FrnLogIn.
 */
public final class FrnNotLoggedIn {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@b_2("button_sign_up")
	public String buttonSignUp;
	@b_2("button_log_in")
	public String buttonLogIn;
}
