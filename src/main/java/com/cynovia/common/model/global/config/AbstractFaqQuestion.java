package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a FAQ section with its answer.
 */
public abstract class AbstractFaqQuestion implements java.io.Serializable {

    @SerializedName("question")
    protected String question;

    @SerializedName("answer")
    protected String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
