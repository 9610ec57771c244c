/*
 * Holds the labels for two buttons, sign-up and log-in, which Gson reads from JSON by their
 * @SerializedName keys, leaving null for any absent key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class FrnNotLoggedIn {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@SerializedName("button_sign_up")
	public String buttonSignUp;
	@SerializedName("button_log_in")
	public String buttonLogIn;
}
