/*
 * FAQ entry built directly from one question and answer string.
 */
package com.cynovia.common.model.global.config;

public class AboutFaqQuestion extends AbstractFaqQuestion {

	public AboutFaqQuestion(String question, String answer) {
		this.question = question;
		this.answer = answer;
	}

}
