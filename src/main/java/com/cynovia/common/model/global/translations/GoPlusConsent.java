package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Consent screen texts. The keys are generic, such as "title" and "text".
 */
public class GoPlusConsent {
	@b_2("screen_title")
	public String screenTitle;
	@b_2("title")
	public String title;
	@b_2("text")
	public String text;
	@b_2("terms_and_conditions")
	public String termsAndConditions;
	@b_2("button")
	public String button;
}
