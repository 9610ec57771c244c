/*
 * Sets the question and answer fields inherited from AbstractFaqQuestion.
 */
package com.cynovia.common.model.global.config;

public class HelpFaqQuestion extends AbstractFaqQuestion {
    public HelpFaqQuestion(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
