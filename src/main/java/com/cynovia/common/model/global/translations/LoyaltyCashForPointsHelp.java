package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * One question and one answer. Repeats of them are not modelled here.
 */
public class LoyaltyCashForPointsHelp {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@b_2("screen_title")
	public String screenTitle;

	@b_2("question")
	public String question;

	@b_2("answer")
	public String answer;
}
