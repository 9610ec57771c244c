package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A FAQ section of the global config: a title, a subtitle and its questions, whose type each
 * section gives.
 */
public abstract class AbstractFaq {

    @SerializedName("title")
    protected String title;

    @SerializedName("subtitle")
    protected String subtitle;

    public abstract List<AbstractFaqQuestion> getQuestions();

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
