/*
 * Maps a condition to and from a row holding only a timestamp and a data column. Data is written
 * as text from getDataStr and read back as a string into setData; no row id is read.
 */
package com.applause.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.applause.android.model.ConditionModel;

public class ConditionDatabaseSerializer implements DatabaseSerializer<ConditionModel> {

    @Override
    public ConditionModel fromDatabase(Cursor cursor) {
        ConditionModel condition = new ConditionModel();
        condition.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        condition.setData(cursor.getString(cursor.getColumnIndex("data")));
        return condition;
    }

    @Override
    public ContentValues toDatabase(ConditionModel condition) {
        ContentValues values = new ContentValues();
        values.put("timestamp", condition.getTimestamp());
        values.put("data", condition.getDataStr());
        return values;
    }

    ConditionDatabaseSerializer() {
    }

}
