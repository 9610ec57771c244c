/*
 * Binds the JSON "questions" array to payments FAQ entries and hands them out as a fresh list of
 * the base question type.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class PaymentsFaq.
 */
public class PaymentsFaq extends AbstractFaq {

    @SerializedName("questions")
    protected List<PaymentsFaqQuestion> questions;

    @Override
    public List<AbstractFaqQuestion> getQuestions() {
        // Returns a new list on each call, empty when nothing was loaded, so callers can change it
        // without touching the field.
        return questions == null ? new ArrayList<AbstractFaqQuestion>() : new ArrayList<AbstractFaqQuestion>(questions);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "AboutFaq [questions=" + questions + "]";
    }

}
