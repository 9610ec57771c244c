/*
 * Holds the how-to-join screen strings as public String fields. Gson fills each field from the
 * JSON key named in its @SerializedName, not from its Java name, so a field can be renamed but its
 * key must stay as the JSON spells it. Any key missing from the JSON leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class FrnHowToJoin {
	@SerializedName("title_how_to_join")
	public String titleHowToJoin;
	@SerializedName("subtitle_how_to_join")
	public String subtitleHowToJoin;
	@SerializedName("subtitle_how_to_join_frn")
	public String subtitleHowToJoinFrn;
	@SerializedName("text_how_to_join")
	public String textHowToJoin;
	@SerializedName("button_sign_up_email")
	public String buttonSignUpEmail;
	@SerializedName("button_sign_up_phone")
	public String buttonSignUpPhone;
	@SerializedName("email_not_available_message")
	public String emailNotAvailableMessage;
	@SerializedName("phone_not_available_message")
	public String phoneNotAvailableMessage;
	@SerializedName("alert_no_internet_join")
	public String alertNoInternetJoin;
	@SerializedName("email_chooser_title")
	public String emailChooserTitle;
	@SerializedName("email_chooser_error_message")
	public String emailChooserErrorMessage;
}
