/*
 * Converts test sessions between cursor rows and ContentValues. toDatabase writes the key, test
 * cycle id and name, initial condition and issue flag; fromDatabase reads these back plus the row
 * id, which it takes from a column named session_id rather than rowid.
 */
package com.applause.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.applause.android.model.SessionModel;

public class SessionDatabaseSerializer implements DatabaseSerializer<SessionModel> {
    @Override
    public SessionModel fromDatabase(Cursor cursor) {
        SessionModel session = new SessionModel();
        session.setRowId(cursor.getLong(cursor.getColumnIndex("session_id")));
        session.setKey(cursor.getString(cursor.getColumnIndex("session_key")));
        session.setTestCycleId(cursor.getLong(cursor.getColumnIndex("test_cycle_id")));
        session.setTestCycleName(cursor.getString(cursor.getColumnIndex("test_cycle_name")));
        session.setInitialCondition(cursor.getString(cursor.getColumnIndex("initial_condition")));
        // The issue flag is put as a Boolean, which SQLite keeps as 1 or 0, so any value above
        // zero reads back as true.
        session.setHasIssue(cursor.getInt(cursor.getColumnIndex("has_issue")) > 0);
        return session;
    }

    @Override
    public ContentValues toDatabase(SessionModel session) {
        ContentValues sessionValues = new ContentValues();
        sessionValues.put("session_key", session.getKey());
        sessionValues.put("test_cycle_id", session.getTestCycleId());
        sessionValues.put("test_cycle_name", session.getTestCycleName());
        sessionValues.put("initial_condition", session.getInitialCondition());
        sessionValues.put("has_issue", session.hasIssue());
        return sessionValues;
    }

    SessionDatabaseSerializer() {
    }

}
