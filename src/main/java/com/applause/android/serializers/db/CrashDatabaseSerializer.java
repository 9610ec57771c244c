/*
 * Converts crash reports between cursor rows and ContentValues. toDatabase writes the message, the
 * crash's own timestamp, a fixed CRASH type and, when present, the debug info as JSON text;
 * fromDatabase reads these back along with a rowid column, but not the type.
 */
package com.applause.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.applause.android.common.DebugInfo;
import com.applause.android.model.BaseModel;
import com.applause.android.model.CrashModel;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

@Instrumented
public class CrashDatabaseSerializer implements DatabaseSerializer<CrashModel> {
    @Override
    public CrashModel fromDatabase(Cursor cursor) {
        CrashModel crash = new CrashModel();
        crash.setRowId(cursor.getLong(cursor.getColumnIndex("rowid")));
        crash.setMessage(cursor.getString(cursor.getColumnIndex("message")));
        crash.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        crash.setDebugInfo(cursor.getString(cursor.getColumnIndex("debug_info")));
        return crash;
    }

    @Override
    public ContentValues toDatabase(CrashModel crash) {
        ContentValues crashValues = new ContentValues();
        crashValues.put("message", crash.getMessage());
        crashValues.put("timestamp", crash.getTimestamp());
        crashValues.put("type", BaseModel.Type.CRASH.name());

        DebugInfo debugInfo = crash.getDebugInfo();
        // Without debug info the key is left out of the values, so an insert leaves that column to
        // the table's default.
        if (debugInfo != null) {
            JSONObject debugJSON = debugInfo.toJson();
            // The debug info is stored as JSON object text and handed back unparsed to
            // setDebugInfo on read.
            String debugStr = (debugJSON instanceof JSONObject ? JSONObjectInstrumentation.toString(debugJSON) : debugJSON.toString());
            crashValues.put("debug_info", debugStr);
        }
        return crashValues;
    }

    CrashDatabaseSerializer() {
    }
}
