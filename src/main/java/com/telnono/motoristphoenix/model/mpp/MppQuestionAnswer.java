package com.telnono.motoristphoenix.model.mpp;

/**
 * A security question of the wallet: its id and text as the backend lists them, and the user's
 * answer when one is sent back.
 */
public class MppQuestionAnswer {

    private int questionId;
    private String question;
    private String answer;

    public MppQuestionAnswer(int questionId, String answer) {
        this.questionId = questionId;
        this.answer = answer;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
