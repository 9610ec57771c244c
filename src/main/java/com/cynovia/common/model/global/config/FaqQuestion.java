/*
 * Sets the question and answer fields it inherits from AbstractFaqQuestion.
 */
package com.cynovia.common.model.global.config;

public class FaqQuestion extends AbstractFaqQuestion{

    public FaqQuestion(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

}
