/*
 * Holds a help screen's title and a single question-and-answer pair as strings. Gson fills them
 * from the screen_title, question and answer keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyCashForPointsHelp {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@SerializedName("screen_title")
	public String screenTitle;

	@SerializedName("question")
	public String question;

	@SerializedName("answer")
	public String answer;
}
