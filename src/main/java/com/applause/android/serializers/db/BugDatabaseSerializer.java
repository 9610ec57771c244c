/*
 * Converts bug reports between cursor rows and ContentValues for insertion. fromDatabase reads
 * back the columns toDatabase writes plus a rowid column, while toDatabase also fills a fixed type
 * column and an empty tags column that fromDatabase ignores.
 */
package com.applause.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.applause.android.model.BaseModel;
import com.applause.android.model.BugModel;
import com.applause.android.util.Common;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import org.json.JSONArray;

@Instrumented
public class BugDatabaseSerializer implements DatabaseSerializer<BugModel> {
    @Override
    public BugModel fromDatabase(Cursor cursor) {
        BugModel bug = new BugModel();
        // The cursor must expose a column named "rowid"; toDatabase never writes it, so it comes
        // from the table itself.
        bug.setRowId(cursor.getLong(cursor.getColumnIndex("rowid")));
        bug.setTitle(cursor.getString(cursor.getColumnIndex("message")));
        bug.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        bug.setIssueId(cursor.getString(cursor.getColumnIndex("issue_id")));
        bug.setSeverity(cursor.getString(cursor.getColumnIndex("severity")));
        bug.setActions(cursor.getString(cursor.getColumnIndex("action_performed")));
        bug.setActualResult(cursor.getString(cursor.getColumnIndex("actual_result")));
        bug.setExpectedResult(cursor.getString(cursor.getColumnIndex("expected_result")));
        bug.setAttachmentsCount(cursor.getInt(cursor.getColumnIndex("attachments_count")));
        return bug;
    }

    @Override
    public ContentValues toDatabase(BugModel bug) {
        ContentValues bugValues = new ContentValues();
        bugValues.put("message", bug.getTitle());
        // Stamps the time of serialization rather than the bug's own timestamp, so a bug read back
        // carries the time it was stored.
        bugValues.put("timestamp", Common.getCurrentTimestamp());
        bugValues.put("type", BaseModel.Type.BUG.name());
        // Bugs store no tags, so the column holds the text of an empty JSON array.
        bugValues.put("tags", JSONArrayInstrumentation.toString(new JSONArray()));
        bugValues.put("issue_id", bug.getIssueId());
        bugValues.put("severity", bug.getSeverity().getValueStr());

        JSONArray actionsJSON = bug.getActions();
        // The actions array is stored as its JSON text, which fromDatabase later passes as a
        // string to setActions.
        String actonStr = (actionsJSON instanceof JSONArray ? JSONArrayInstrumentation.toString(actionsJSON) : actionsJSON.toString());
        bugValues.put("action_performed", actonStr);
        bugValues.put("actual_result", bug.getActualResult());
        bugValues.put("expected_result", bug.getExpectedResult());
        bugValues.put("attachments_count", bug.getAttachmentsCount());
        return bugValues;
    }

    BugDatabaseSerializer() {
    }
}
