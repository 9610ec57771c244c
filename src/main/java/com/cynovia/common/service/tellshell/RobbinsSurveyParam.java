/*
 * Survey submission that is both an ORMLite table row and a Gson payload. The answered questions
 * are sent under "UserSurveys" and loaded eagerly with the row, up to two levels deep. The
 * anonymous user id and the resend flag are table columns that Gson skips because they are
 * transient.
 */
package com.cynovia.common.service.tellshell;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.database.dao.robbins.RobbinsCaptureBaseParam;

import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable
public class RobbinsSurveyParam extends RobbinsCaptureBaseParam {
    @DatabaseField
    private transient String anonUserId;

    @DatabaseField
    private transient boolean doResendAction = false;

    @SerializedName("UserSurveys")
    @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    private Collection<RobbinsSurveyQuestion> questions;

    public RobbinsSurveyParam() {
    }

    /**
     * The raw ArrayList is stored as the question collection, and its elements are expected to be
     * RobbinsSurveyQuestion.
     */
    public RobbinsSurveyParam(ArrayList questions, String anonUserId) {
        this.anonUserId = anonUserId;
        this.questions = questions;
    }

    public final String getAnonUserId() {
        return anonUserId;
    }
}
