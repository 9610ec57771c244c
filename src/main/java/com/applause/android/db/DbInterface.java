/*
 * A SQLiteOpenHelper over four tables: sessions, packets, the messages of each packet, and
 * attachments. The ids of the current session and packet live only in memory, and every public
 * method is synchronized on the instance, so they change together with the writes that use them.
 * startNewSession inserts a session and opens its first packet. put appends a message to the open
 * packet and copies any attachments into their own table. The packet queries return every packet
 * except the open one, from sessions whose key does not start with $local$. Attachments are
 * tracked by rowid through their upload URL, merge path and deletion.
 */
package com.applause.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.applause.android.model.AbstractAttachmentModel;
import com.applause.android.model.BaseModel;
import com.applause.android.model.BugModel;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.model.PacketModel;
import com.applause.android.model.SessionModel;
import com.applause.android.serializers.db.CursorCollection;
import com.applause.android.serializers.db.DatabaseSerializer;
import com.applause.android.session.TestCycle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The kit's local store: sessions, the packets of each session, the messages of each packet and
 * the attachments waiting for upload. Messages go into the current packet of the current session.
 */
public class DbInterface extends SQLiteOpenHelper {

    /**
     * The name of the file SQLiteOpenHelper opens in the app's database directory.
     */
    static final String DB_NAME = "applause.db";
    static final int DB_VERSION = 1;

    /**
     * The table declares no key, so rows are addressed by SQLite's implicit rowid.
     * queryAttachments selects that rowid, and the update and delete methods match on it.
     */
    static final String ATTACHMENTS_CREATE = "CREATE TABLE ATTACHMENTS (issue_id TEXT, screenshot_path TEXT, "
            + "overlay_path TEXT, upload_url TEXT, merged_path TEXT, type TEXT)";

    /**
     * The single parameter is the id of the open packet, so that packet is excluded. NOT LIKE
     * '$local$%' drops sessions whose key starts with $local$. Callers append further " AND ..."
     * clauses. Example: with packet 7 open, packets 5 and 6 of a server-keyed session come back,
     * but 7 does not.
     */
    static final String PACKETS_QUERY = "SELECT PACKETS.packet_id AS PACKETS_packet_id, "
            + "SESSIONS.session_key AS SESSIONS_session_key, SESSIONS.test_cycle_id AS SESSIONS_test_cycle_id "
            + "FROM PACKETS JOIN SESSIONS ON PACKETS.session_id = SESSIONS.session_id "
            + "WHERE PACKETS.packet_id <> ? AND SESSIONS.session_key NOT LIKE '$local$%'";

    /**
     * Both ids stay -1 until startNewSession runs, and they go back to -1 with every new instance.
     * SQLiteDatabase.insert also returns -1 on failure, which would then become the current id.
     */
    long currentSessionId = -1;
    long currentPacketId = -1;

    public DbInterface(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet. Sessions are created first, then
     * packets, messages and attachments.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SessionDb.Contract.CREATE_TABLE);
        db.execSQL(PacketDb.Contract.CREATE_TABLE);
        db.execSQL(PacketDb.Messages.CREATE_TABLE);
        db.execSQL(ATTACHMENTS_CREATE);
    }

    /**
     * Raising DB_VERSION makes SQLiteOpenHelper call this method, which leaves the existing tables
     * untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Sessions

    public synchronized void startNewSession(String sessionKey, String initialCondition) {
        // A new session starts with no issue. The new row id becomes the current session, and
        // opening a packet right away means put always has a packet of this session to write to.
        ContentValues values = new ContentValues();
        values.put(SessionDb.Contract.SESSION_KEY, sessionKey);
        values.put(SessionDb.Contract.INITIAL_CONDITION, initialCondition);
        values.put(SessionDb.Contract.HAS_ISSUE, 0);
        currentSessionId = getWritableDatabase().insert(SessionDb.Contract.TABLE_NAME, null, values);
        startNewPacket();
    }

    public synchronized SessionModel getCurrentSession() {
        return SessionDb.queryForSession(getReadableDatabase(), currentSessionId);
    }

    /**
     * Once the current session's key no longer starts with $local$, its closed packets are
     * returned by the packet queries.
     */
    public synchronized void updateCurrentSessionKey(String sessionKey) {
        ContentValues values = new ContentValues();
        values.put(SessionDb.Contract.SESSION_KEY, sessionKey);
        getWritableDatabase().update(SessionDb.Contract.TABLE_NAME, values, SessionDb.Contract.ID + "=?",
                new String[]{Long.toString(currentSessionId)});
    }

    public synchronized void updateTestCycle(TestCycle testCycle) {
        ContentValues values = new ContentValues();
        // Both columns are set on the current session only. Earlier sessions keep their own test
        // cycle.
        values.put(SessionDb.Contract.TEST_CYCLE_ID, testCycle.id);
        values.put(SessionDb.Contract.TEST_CYCLE_NAME, testCycle.name);
        getWritableDatabase().update(SessionDb.Contract.TABLE_NAME, values, SessionDb.Contract.ID + "=?",
                new String[]{Long.toString(currentSessionId)});
    }

    public synchronized List<SessionModel> getLocalSessions() {
        return SessionDb.queryForLocalSessions(getReadableDatabase());
    }

    public synchronized void updateLocalSession(SessionModel session) {
        SessionDb.updateLocalSession(getWritableDatabase(), session);
    }

    /**
     * Drops sessions left without packets, except the current one.
     */
    public synchronized void cleanUpSessions() {
        // The SQL lives in SessionDb. This method only supplies a writable database under the
        // instance lock.
        SessionDb.removeAloneSessions(getWritableDatabase());
    }

    // Packets and messages

    public synchronized void startNewPacket() {
        // The new packet belongs to the current session. The previous packet stops being excluded
        // by PACKETS_QUERY and becomes sendable.
        ContentValues values = new ContentValues();
        values.put(PacketDb.Contract.SESSION_ID, currentSessionId);
        currentPacketId = getWritableDatabase().insert(PacketDb.Contract.TABLE_NAME, null, values);
    }

    /**
     * Stores a message in the current packet; its attachments are kept for upload, and a problem
     * marks the session as having an issue.
     */
    public synchronized void put(BaseModel message) {
        // The serializer is chosen by model type. The type name and the open packet's id are added
        // to its columns before the message row is inserted.
        SQLiteDatabase db = getWritableDatabase();
        DatabaseSerializer<BaseModel> serializer = DatabaseSerializer.Factory.getSerializer(message.getModelType());
        ContentValues values = serializer.toDatabase(message);
        values.put("type", message.getModelType().name());
        values.put(PacketDb.Contract.ID, currentPacketId);
        db.insert(PacketDb.Messages.TABLE_NAME, null, values);
        // The issue id is taken from a BugModel and otherwise from a FeedbackModel. Any other
        // attachment-carrying model fails this cast.
        if (message instanceof AbstractAttachmentModel) {
            DatabaseSerializer<ImageAttachmentModel> attachmentSerializer =
                    DatabaseSerializer.Factory.getSerializer(BaseModel.Type.ATTACHMENT);
            String issueId = message instanceof BugModel ? ((BugModel) message).getIssueId()
                    : ((com.applause.android.model.FeedbackModel) message).getIssueId();
            for (ImageAttachmentModel attachment : ((AbstractAttachmentModel) message).getAttachments()) {
                // The issue id is set before the attachment is serialized, so the stored row
                // matches getAttachmentsForIssue.
                attachment.setIssueId(issueId);
                db.insert("ATTACHMENTS", null, attachmentSerializer.toDatabase(attachment));
            }
        }
        // Only a bug flags the session. The flag moves the session's packets from the non-issue
        // query to the issued-sessions query.
        if (message instanceof BugModel) {
            ContentValues issue = new ContentValues();
            issue.put(SessionDb.Contract.HAS_ISSUE, 1);
            db.update(SessionDb.Contract.TABLE_NAME, issue, SessionDb.Contract.ID + "=?",
                    new String[]{Long.toString(currentSessionId)});
        }
    }

    /**
     * Closed packets of sessions the server knows; the open packet stays.
     */
    public synchronized CursorCollection<PacketModel> getPacketsToSend() {
        return queryPackets("");
    }

    public synchronized CursorCollection<PacketModel> getPacketsFromIssuedSessions() {
        // has_issue is 1 after a bug and 0 otherwise, so the two filters split getPacketsToSend
        // into two disjoint sets.
        return queryPackets(" AND SESSIONS.has_issue > 0");
    }

    public synchronized CursorCollection<PacketModel> getPacketsFromNonIssueSession() {
        return queryPackets(" AND SESSIONS.has_issue = 0");
    }

    /**
     * Not synchronized itself; it relies on its synchronized callers. The cursor is not closed
     * here but handed to CursorCollection.
     */
    CursorCollection<PacketModel> queryPackets(String condition) {
        Cursor c = getReadableDatabase().rawQuery(PACKETS_QUERY + condition,
                new String[]{Long.toString(currentPacketId)});
        return new CursorCollection<PacketModel>(c, BaseModel.Type.PACKET);
    }

    public synchronized JSONObject serializePacket(PacketModel packet) {
        // A null where clause passes every stored attachment, not just those of this packet, to
        // PacketDb.serialize.
        return PacketDb.serialize(getReadableDatabase(), packet, queryAttachments(null, null));
    }

    public synchronized void deletePacket(long packetId) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = new String[]{Long.toString(packetId)};
        // The messages are removed before their packet. Both tables key the packet id under the
        // same column name, so one argument array serves both.
        db.delete(PacketDb.Messages.TABLE_NAME, PacketDb.Contract.ID + "=?", args);
        db.delete(PacketDb.Contract.TABLE_NAME, PacketDb.Contract.ID + "=?", args);
    }

    // Attachments

    public synchronized List<ImageAttachmentModel> getAttachmentsToUpload() {
        // Only rows whose upload URL has already been set are returned.
        return queryAttachments("upload_url IS NOT NULL", null);
    }

    public synchronized List<ImageAttachmentModel> getAttachmentsForIssue(String issueId) {
        return queryAttachments("issue_id = ?", new String[]{issueId});
    }

    List<ImageAttachmentModel> queryAttachments(String where, String[] args) {
        // A null where clause reads every row. For getAttachmentsForIssue("X") the query is SELECT
        // rowid, * FROM ATTACHMENTS WHERE issue_id = ? ORDER BY rowid, which returns rows in
        // insertion order.
        Cursor c = getReadableDatabase().rawQuery("SELECT rowid, * FROM ATTACHMENTS"
                + (where == null ? "" : " WHERE " + where) + " ORDER BY rowid", args);
        List<ImageAttachmentModel> attachments = new ArrayList<ImageAttachmentModel>();
        DatabaseSerializer<ImageAttachmentModel> serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.ATTACHMENT);
        try {
            while (c.moveToNext()) {
                attachments.add(serializer.fromDatabase(c));
            }
        } finally {
            // The cursor is closed even when the serializer throws part-way through.
            c.close();
        }
        return attachments;
    }

    public synchronized void setAttachmentUploadUrlForId(ImageAttachmentModel attachment) {
        ContentValues values = new ContentValues();
        values.put("upload_url", attachment.getUploadUrl());
        // The row is matched on rowid alone, so the model must carry the rowid read back by
        // queryAttachments.
        getWritableDatabase().update("ATTACHMENTS", values, "rowid=?", new String[]{Long.toString(attachment.getRowId())});
    }

    public synchronized void updateAttachmentMergePath(ImageAttachmentModel attachment) {
        ContentValues values = new ContentValues();
        values.put("merged_path", attachment.getMergedPath());
        getWritableDatabase().update("ATTACHMENTS", values, "rowid=?", new String[]{Long.toString(attachment.getRowId())});
    }

    public synchronized int deleteAttachment(ImageAttachmentModel attachment) {
        // Returns the number of rows removed: 1, or 0 if no row has that rowid.
        return getWritableDatabase().delete("ATTACHMENTS", "rowid=?", new String[]{Long.toString(attachment.getRowId())});
    }
}
