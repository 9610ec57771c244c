package com.telnono.motoristphoenix.model.registrationform;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of a registration form field that offers options (such as the reward to collect):
 * the value sent back and the text shown.
 */
public class RegistrationFormRewardOption implements Serializable {
	/** The serial version UID. */
	private static final long serialVersionUID = 1L;

	@SerializedName("value")
	private String value;

	@SerializedName("text")
	private String text;

	public String getValue() {
		return value;
	}

	public String getText() {
		return text;
	}
}
