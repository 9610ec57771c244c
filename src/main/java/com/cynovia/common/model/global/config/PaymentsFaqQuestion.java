/*
 * Payments FAQ entry built in code by filling the inherited question and answer fields.
 */
package com.cynovia.common.model.global.config;

/**
 * The Class PaymentsFaqQuestion.
 */
public class PaymentsFaqQuestion extends AbstractFaqQuestion {
    public PaymentsFaqQuestion(final String question, final String answer) {
        this.question = question;
        this.answer = answer;
    }
}
