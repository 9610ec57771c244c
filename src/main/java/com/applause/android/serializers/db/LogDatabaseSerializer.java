/*
 * Converts log entries between cursor rows and ContentValues using timestamp, tag, message, level
 * and debug info columns. Level and debug info are written only when present, and no type or row
 * id column is handled in either direction.
 */
package com.applause.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.applause.android.common.DebugInfo;
import com.applause.android.model.LogModel;
import com.applause.android.util.Protocol;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

@Instrumented
public class LogDatabaseSerializer implements DatabaseSerializer<LogModel> {

    @Override
    public LogModel fromDatabase(Cursor cursor) {
        LogModel log = new LogModel();
        log.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        log.setTag(cursor.getString(cursor.getColumnIndex("tag")));
        log.setMessage(cursor.getString(cursor.getColumnIndex("message")));
        log.setLevel(cursor.getString(cursor.getColumnIndex("level")));
        log.setDebugInfo(cursor.getString(cursor.getColumnIndex("debug_info")));
        return log;
    }

    @Override
    public ContentValues toDatabase(LogModel log) {
        ContentValues logValues = new ContentValues();
        logValues.put("timestamp", log.getTimestamp());
        logValues.put("tag", log.getTag());
        logValues.put("message", log.getMessage());

        Protocol.MC.LogLevel logLevelConstant = log.getLevel();
        if (logLevelConstant != null) {
            // The stored value is the constant's level field, and fromDatabase hands that column
            // back as a string to setLevel.
            logValues.put("level", logLevelConstant.level);
        }

        DebugInfo debugInfo = log.getDebugInfo();
        if (debugInfo != null) {
            JSONObject debugJSON = debugInfo.toJson();
            // Debug info is stored as JSON object text, the same form CrashDatabaseSerializer
            // writes.
            String debugStr = (debugJSON instanceof JSONObject ? JSONObjectInstrumentation.toString(debugJSON) : debugJSON.toString());
            logValues.put("debug_info", debugStr);
        }

        return logValues;
    }


    LogDatabaseSerializer() {
    }
}
