/*
 * Request body for one security-question answer. Gson writes the answer text under "answer" and
 * the question id under "id".
 */
package com.telnono.motoristphoenix.service.loyalty.personalizeuser;

import com.google.gson.annotations.SerializedName;

public class LoyaltyPersonalizeUserAnswerParam {

    @SerializedName("answer")
    private String answer;

    @SerializedName("id")
    private Long idQuestion;

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setIdQuestion(Long idQuestion) {
        this.idQuestion = idQuestion;
    }
}
