/*
 * A FAQ section whose questions Gson reads into FaqQuestion items.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Faq extends AbstractFaq {

    @SerializedName("questions")
    private List<FaqQuestion> questions;

    @Override
    public List<AbstractFaqQuestion> getQuestions() {
        // The copy protects the stored list and widens it to AbstractFaqQuestion, which a
        // List<FaqQuestion> cannot be assigned to. Null gives an empty list.
        return questions == null ? new ArrayList<AbstractFaqQuestion>() : new ArrayList<AbstractFaqQuestion>(questions);
    }


    public void setQuestions(List<FaqQuestion> questions) {
        this.questions = questions;
    }
}
