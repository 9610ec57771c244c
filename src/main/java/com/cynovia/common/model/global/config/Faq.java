package com.cynovia.common.model.global.config;

import a6.b_2;

import java.util.ArrayList;
import java.util.List;

public class Faq extends AbstractFaq {

    @b_2("questions")
    private List<FaqQuestion> questions;

    @Override
    public List<AbstractFaqQuestion> getQuestions() {
        // Returns a new list widened to the base type; null becomes empty, and changes do not
        // reach the stored list.
        return questions == null ? new ArrayList<AbstractFaqQuestion>() : new ArrayList<AbstractFaqQuestion>(questions);
    }


    public void setQuestions(List<FaqQuestion> questions) {
        this.questions = questions;
    }
}
