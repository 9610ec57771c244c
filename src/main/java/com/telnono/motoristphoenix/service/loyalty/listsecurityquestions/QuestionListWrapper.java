package com.telnono.motoristphoenix.service.loyalty.listsecurityquestions;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.model.Question;

import java.util.List;

/**
 * <p>Wrapper used to deserialize a list of questions.</p>
 */
public class QuestionListWrapper {

    /**
     * Number of questions obtained.
     */
    @SerializedName("nr_of_questions")
    private Integer nrOfQuestions;
    /**
     * A list of the security questions.
     */
    @SerializedName("questions")
    private List<Question> questions;

    /**
     * @return the number of questions obtained
     */
    public final Integer getNrOfQuestions() {
        // Boxed Integer, so null when the response omits the count; unboxing it directly would
        // throw.
        return nrOfQuestions;
    }

    /**
     * @return the list of questions
     */
    public final List<Question> getQuestions() {
        // Null when the response has no "questions" key; the count is not checked against the list
        // size.
        return questions;
    }
}
