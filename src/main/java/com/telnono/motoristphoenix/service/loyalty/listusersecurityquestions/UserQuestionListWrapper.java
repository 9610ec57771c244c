package com.telnono.motoristphoenix.service.loyalty.listusersecurityquestions;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.model.Question;

import java.util.List;

/**
 * Wrapper used to deserialize a list of questions.
 */
public class UserQuestionListWrapper {

    /**
     * Number of questions obtained.
     */
    @SerializedName("nr_of_questions")
    private int nrOfQuestions;
    /**
     * a list of questions of the logged user.
     */
    @SerializedName("questions")
    private List<Question> questions;

}
