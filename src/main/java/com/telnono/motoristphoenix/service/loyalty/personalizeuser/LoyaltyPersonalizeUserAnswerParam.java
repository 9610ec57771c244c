package com.telnono.motoristphoenix.service.loyalty.personalizeuser;

import serialization.JsonName;

/**
 * One answer to a security question; the question id serializes as "id".
 */
public class LoyaltyPersonalizeUserAnswerParam {

    @JsonName("answer")
    private String answer;

    @JsonName("id")
    private Long idQuestion;

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setIdQuestion(Long idQuestion) {
        this.idQuestion = idQuestion;
    }
}
