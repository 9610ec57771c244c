/*
 * Converts feedback entries between cursor rows and ContentValues. Writing stamps the current time
 * and a fixed FEEDBACK type, stores the tags as JSON array text and stores the attachment flag as
 * a count of 1 or 0; reading restores each of these, with any count above zero meaning an
 * attachment is included.
 */
package com.applause.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.applause.android.model.BaseModel;
import com.applause.android.model.FeedbackModel;
import com.applause.android.util.Common;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import org.json.JSONArray;

@Instrumented
public class FeedbackDatabaseSerializer implements DatabaseSerializer<FeedbackModel> {
    @Override
    public FeedbackModel fromDatabase(Cursor cursor) {
        FeedbackModel feedback = new FeedbackModel();
        feedback.setRowId(cursor.getLong(cursor.getColumnIndex("rowid")));
        feedback.setFeedback(cursor.getString(cursor.getColumnIndex("message")));
        feedback.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        feedback.setTags(cursor.getString(cursor.getColumnIndex("tags")));
        feedback.setIssueId(cursor.getString(cursor.getColumnIndex("issue_id")));
        feedback.setRating(cursor.getInt(cursor.getColumnIndex("rating")));
        feedback.setIncludeAttachment(cursor.getInt(cursor.getColumnIndex("attachments_count")) > 0);
        return feedback;
    }

    @Override
    public ContentValues toDatabase(FeedbackModel feedback) {
        ContentValues feedbackValues = new ContentValues();
        feedbackValues.put("message", feedback.getFeedback());
        // Uses the current time, not the model's timestamp, so an entry read back carries the time
        // it was stored.
        feedbackValues.put("timestamp", Common.getCurrentTimestamp());
        feedbackValues.put("type", BaseModel.Type.FEEDBACK.name());

        // The tags are wrapped in a JSONArray and stored as its text, which fromDatabase passes to
        // setTags.
        JSONArray tagsJSON = new JSONArray(feedback.getTags());
        feedbackValues.put("tags", JSONArrayInstrumentation.toString(tagsJSON));
        feedbackValues.put("issue_id", feedback.getIssueId());

        feedbackValues.put("rating", feedback.getRating());
        feedbackValues.put("attachments_count", feedback.isIncludeAttachment() ? 1 : 0);
        return feedbackValues;
    }

    FeedbackDatabaseSerializer() {
    }
}
