package com.cynovia.common.model.global.config;

import a6.b_2;

import java.util.ArrayList;
import java.util.List;

public class HelpFaq extends AbstractFaq {

    @b_2("questions")
    private List<HelpFaqQuestion> questions;

    @Override
    public List<AbstractFaqQuestion> getQuestions() {
        // Same copy and null rules as Faq.getQuestions.
        return questions == null ? new ArrayList<AbstractFaqQuestion>() : new ArrayList<AbstractFaqQuestion>(questions);
    }
}
