package com.applause.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applause.android.model.BaseModel;
import com.applause.android.model.SessionModel;
import com.applause.android.serializers.db.DatabaseSerializer;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import com.squareup.phrase.Phrase;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection of helper methods for querying data related to Sessions.
 */
@Instrumented
public class SessionDb {

  public interface Contract {
    String TABLE_NAME = "SESSIONS";

    String ID = "session_id";
    String SESSION_KEY = "session_key";
    String TEST_CYCLE_ID = "test_cycle_id";
    String TEST_CYCLE_NAME = "test_cycle_name";
    String INITIAL_CONDITION = "initial_condition";
    String HAS_ISSUE = "has_issue";

    /**
     * Columns in order: session_id, session_key, test_cycle_id, test_cycle_name,
     * initial_condition, has_issue. AUTOINCREMENT keeps SQLite from reusing the ids of deleted
     * rows.
     */
    String CREATE_TABLE = String.format("CREATE TABLE %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s INTEGER, %s TEXT, %s TEXT, %s INTEGER)",
        TABLE_NAME, ID,
        SESSION_KEY,
        TEST_CYCLE_ID,
        TEST_CYCLE_NAME,
        INITIAL_CONDITION,
        HAS_ISSUE);

    /**
     * The row cap is written into this SQL text as 50; it does not read QUERY_LIMIT.
     */
    String QUERY_ALL = String.format("SELECT * FROM %s LIMIT 50; ", TABLE_NAME);
  }

  /**
   * Prevents querying too many results from the database.
   */
  static final int QUERY_LIMIT = 50;

  /**
   * Queries for all sessions in the database.
   */
  public static List<SessionModel> queryForAll(SQLiteDatabase db) {
    final Cursor c = SQLiteInstrumentation.rawQuery(db, Contract.QUERY_ALL, null);

    // getCount() runs the query to size the list; an empty table gives an empty list, never null.
    List<SessionModel> sessions = new ArrayList<SessionModel>(c.getCount());

    DatabaseSerializer<SessionModel> serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.SESSION);
    while (c.moveToNext()) {
      sessions.add(serializer.fromDatabase(c));
    }

    c.close();

    return sessions;
  }

  /**
   * Queries for sessions with locally created keys in the database.
   *
   * @param db The database.
   * @return A list of sessions.
   */
  public static List<SessionModel> queryForLocalSessions(SQLiteDatabase db) {
    // "$" is not a LIKE wildcard, so this matches keys that start with the literal "$local$"; the
    // limit is bound as text like the pattern.
    String[] whereArgs = new String[]{"$local$%", String.valueOf(QUERY_LIMIT)};

    Phrase phrase = Phrase.from("SELECT " +
        "   * FROM " +
        "   {sessions_table} WHERE " +
        "   {session_key} LIKE ? LIMIT ?");

    phrase.put("sessions_table", SessionDb.Contract.TABLE_NAME);
    phrase.put("session_key", SessionDb.Contract.SESSION_KEY);

    // Phrase needs every placeholder filled before format(), and put() rejects a key that is not
    // in the pattern.
    String queryForLocalSessions = phrase.format().toString();
    final Cursor c = SQLiteInstrumentation.rawQuery(db, queryForLocalSessions, whereArgs);

    List<SessionModel> sessions = new ArrayList<SessionModel>(c.getCount());

    DatabaseSerializer<SessionModel> serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.SESSION);
    while (c.moveToNext()) {
      sessions.add(serializer.fromDatabase(c));
    }

    c.close();

    return sessions;
  }

  /**
   * Queries for a session based on it's id.
   *
   * @param db The database.
   * @param id The session's id.
   * @return The session from the database, or a blank SessionModel if there isn't a record for that id.
   */
  public static SessionModel queryForSession(SQLiteDatabase db, long id) {

    final String rawQuery = String.format("SELECT * FROM %s WHERE %s = ?", Contract.TABLE_NAME, Contract.ID);
    final String[] selectionArgs = new String[]{Long.toString(id)};
    final Cursor c = SQLiteInstrumentation.rawQuery(db, rawQuery, selectionArgs);
    final SessionModel ret;
    // Only the first row is read; a missing id yields a new SessionModel rather than null.
    if (c.moveToFirst()) {
      ret = (SessionModel) DatabaseSerializer.Factory.getSerializer(BaseModel.Type.SESSION).fromDatabase(c);
    }else {
      ret = new SessionModel();
    }
    c.close();

    return ret;
  }

  /**
   * Removes all sessions that don't have packets attached.
   *
   * @param db The database.
   * @return The number of rows removed from the database.
   */
  public static int removeAloneSessions(SQLiteDatabase db) {

    // Correlated subquery: for each session row, it looks for any PACKETS row whose session_id
    // equals that session's id.
    Phrase phrase = Phrase.from("SELECT " +
        "   1 FROM " +
        "   {packets} WHERE " +
        "   {packets}.{packet_session_id} = {sessions}.{session_id}");

    // The packets table and its column are named literally here, not taken from a contract.
    phrase.put("packets", "PACKETS");
    phrase.put("packet_session_id", "session_id");
    phrase.put("sessions", Contract.TABLE_NAME);
    phrase.put("session_id", Contract.ID);

    Phrase whereClause = Phrase.from("NOT EXISTS (" + phrase.format().toString() + ")");

    // Deletes sessions with no matching packet and returns how many went, 0 when every session has
    // one.
    return SQLiteInstrumentation.delete(db, Contract.TABLE_NAME, whereClause.format().toString(), null);
  }

  /**
   * Update locally stored session with the model's key.
   *
   * @param db      The database.
   * @param session The session.
   */
  public static void updateLocalSession(SQLiteDatabase db, SessionModel session) {
    ContentValues values = new ContentValues();
    // Only the key column changes. The row is found by the model's row id, and nothing changes if
    // no row has that id.
    values.put(Contract.SESSION_KEY, session.getKey());

    String whereClause = Contract.ID + "=?";
    String[] whereArgs = new String[]{Long.toString(session.getRowId())};

    SQLiteInstrumentation.update(db, Contract.TABLE_NAME, values, whereClause, whereArgs);
  }
}
