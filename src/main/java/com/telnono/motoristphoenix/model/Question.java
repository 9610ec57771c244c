package com.telnono.motoristphoenix.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A security question the user can answer to recover the loyalty account.
 * <p><b>Project</b>: MotoristPhoenix</p>
 */
@DatabaseTable
public class Question implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The question id, sent back with the answer
     */
    @DatabaseField(id = true)
    @SerializedName("id")
    private Long id;

    /**
     * The question text
     */
    @DatabaseField
    @SerializedName("question")
    private String question;

    public Long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * The text a question list (spinner) shows.
     */
    @Override
    public String toString() {
        return question;
    }
}
