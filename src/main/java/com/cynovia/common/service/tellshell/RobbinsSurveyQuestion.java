/*
 * One answered survey question, stored as an ORMLite row linked to its RobbinsSurveyParam and sent
 * by Gson as Answer, QuestionId and Comments.
 */
package com.cynovia.common.service.tellshell;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.model.tellshell.TellShellQuestion;

@DatabaseTable
public class RobbinsSurveyQuestion {
    @DatabaseField(id = true)
    private transient Integer id;

    /**
     * Back-reference to the owning survey. Because it is transient, Gson skips it, which also
     * keeps the parent-child cycle out of the JSON.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    private transient RobbinsSurveyParam robbinsSurveyParam;

    @DatabaseField
    @SerializedName("Answer")
    private int answer;

    @DatabaseField
    @SerializedName("QuestionId")
    private int questionId;

    @DatabaseField
    @SerializedName("Comments")
    private String comments;

    public RobbinsSurveyQuestion() {
    }

    public RobbinsSurveyQuestion(TellShellQuestion tellShellQuestion) {
        this.answer = tellShellQuestion.getSelectedAnswerScore();
        this.questionId = tellShellQuestion.getId();
        // Comments stays null, and with Gson's default settings a null field is left out of the
        // JSON.
        this.comments = null;
    }
}
