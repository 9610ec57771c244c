package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import java.io.Serializable;

/**
 * The security question the user chose during registration, with its text and the answer typed;
 * passed between the registration screens as an intent extra.
 */
public class MpUserModelQuestionAnswer implements Serializable {

    private final int questionId;
    private final String questionText;
    private final String answer;

    public MpUserModelQuestionAnswer(int questionId, String questionText, String answer) {
        this.questionId = questionId;
        this.questionText = questionText;
        this.answer = answer;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getAnswer() {
        return answer;
    }
}
