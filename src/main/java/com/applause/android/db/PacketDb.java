/*
 * Turns one stored packet into the JSON document for upload. serialize reads the packet's rows
 * from MESSAGES in rowid order and hands each row to toMessage, which picks the database
 * serializer for the row's type and copies the model into a message object; the messages' JSON is
 * collected into an array. Image attachments passed in are matched to bug and feedback rows by
 * issue id. When no row yields a message, the shared EMPTY_PACKET is returned instead of a
 * document. The Contract and Messages constants give the two tables' names and schemas.
 */
package com.applause.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applause.android.messages.BaseMessage;
import com.applause.android.messages.ConditionMessage;
import com.applause.android.messages.CrashMessage;
import com.applause.android.messages.FeedbackMessage;
import com.applause.android.messages.LogMessage;
import com.applause.android.messages.ProblemMessage;
import com.applause.android.model.BaseModel;
import com.applause.android.model.BugModel;
import com.applause.android.model.ConditionModel;
import com.applause.android.model.CrashModel;
import com.applause.android.model.FeedbackModel;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.model.LogModel;
import com.applause.android.model.PacketModel;
import com.applause.android.protocol.JsonUtils;
import com.applause.android.serializers.db.DatabaseSerializer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Packets: the messages stored between two uploads, sent to the server as one JSON document.
 */
public class PacketDb {

    /**
     * Returned for a packet without messages; callers compare by reference and drop the packet.
     */
    public static final JSONObject EMPTY_PACKET = new JSONObject();

    /**
     * Schema of the packet table: AUTOINCREMENT makes SQLite hand out packet ids that only grow
     * and are not reused, and session_id ties each packet to its session.
     */
    public interface Contract {
        String TABLE_NAME = "PACKETS";
        String ID = "packet_id";
        String SESSION_ID = "session_id";
        String CREATE_TABLE = "CREATE TABLE PACKETS (packet_id INTEGER PRIMARY KEY AUTOINCREMENT, session_id INTEGER)";
    }

    /**
     * One table holds message rows of every type. The type column names a BaseModel.Type constant
     * and packet_id links the row to its packet, which is how serialize selects rows and
     * dispatches them.
     */
    public interface Messages {
        String TABLE_NAME = "MESSAGES";
        String CREATE_TABLE = "CREATE TABLE MESSAGES (packet_id INTEGER, type TEXT, timestamp INTEGER, message TEXT, "
                + "issue_id TEXT, action_performed TEXT, actual_result TEXT, expected_result TEXT, severity TEXT, "
                + "attachments_count INTEGER, tags TEXT, rating INTEGER, tag TEXT, level TEXT, debug_info TEXT, data TEXT)";
    }

    /**
     * Holds only static members, so it is never instantiated.
     */
    private PacketDb() {
    }

    /**
     * The packet as sent: session key, test cycle and its messages in stored order.
     */
    static JSONObject serialize(SQLiteDatabase db, PacketModel packet, List<ImageAttachmentModel> attachments) {
        // SELECT * leaves out SQLite's implicit rowid, so it is named explicitly, and ordering by
        // it keeps the messages in stored order. The id is bound as a string because rawQuery
        // takes only string arguments.
        Cursor c = db.rawQuery("SELECT rowid, * FROM MESSAGES WHERE packet_id = ? ORDER BY rowid",
                new String[]{Long.toString(packet.id)});
        JSONArray messages = new JSONArray();
        try {
            while (c.moveToNext()) {
                // valueOf throws IllegalArgumentException for a stored name that is not a
                // BaseModel.Type constant; the exception leaves serialize after the finally block
                // closes the cursor.
                BaseModel.Type type = BaseModel.Type.valueOf(c.getString(c.getColumnIndex("type")));
                BaseMessage message = toMessage(type, c, attachments);
                if (message != null) {
                    messages.put(message.toJson());
                }
            }
        } finally {
            c.close();
        }
        // Example: a packet whose rows all map to null gives length 0 and returns the shared
        // EMPTY_PACKET, not a document with an empty messages array.
        if (messages.length() == 0) {
            return EMPTY_PACKET;
        }
        JSONObject json = new JSONObject();
        JsonUtils.safePut(json, "session_key", packet.session.getKey());
        // The test cycle key is left out for ids of 0 or less: an id of 7 is written, 0 is not.
        if (packet.session.getTestCycleId() > 0) {
            JsonUtils.safePut(json, "test_cycle_id", packet.session.getTestCycleId());
        }
        JsonUtils.safePut(json, "packet_id", packet.id);
        JsonUtils.safePut(json, "messages", messages);
        return json;
    }

    /**
     * Reads the row under the cursor, so the caller must have moved onto a row first. Each case
     * gets the model from the serializer registered for its type and copies its fields into a new
     * message; types without a case give null.
     */
    static BaseMessage toMessage(BaseModel.Type type, Cursor c, List<ImageAttachmentModel> attachments) {
        switch (type) {
            case BUG: {
                BugModel bug = DatabaseSerializer.Factory.<BugModel>getSerializer(type).fromDatabase(c);
                ProblemMessage message = new ProblemMessage();
                message.setTimestamp(bug.getTimestamp());
                message.setMessage(bug.getTitle());
                message.setActionPerformed(bug.getActionsStr());
                message.setExpectedResult(bug.getExpectedResult());
                message.setActualResult(bug.getActualResult());
                message.setSeverity(bug.getSeverity());
                message.setLocalIssueId(bug.getIssueId());
                // Every attachment with the bug's issue id is added, in list order; a bug with a
                // null issue id gets none.
                for (ImageAttachmentModel attachment : attachments) {
                    if (bug.getIssueId() != null && bug.getIssueId().equals(attachment.getIssueId())) {
                        message.addAttachment(attachment);
                    }
                }
                return message;
            }
            case FEEDBACK: {
                FeedbackModel feedback = DatabaseSerializer.Factory.<FeedbackModel>getSerializer(type).fromDatabase(c);
                FeedbackMessage message = new FeedbackMessage();
                message.setTimestamp(feedback.getTimestamp());
                message.setMessage(feedback.getFeedback());
                message.setRating(feedback.getRating());
                message.setLocalIssueId(feedback.getIssueId());
                message.addTag(feedback.getTags());
                // Unlike bugs, feedback carries matching attachments only when its
                // include-attachment flag is set.
                if (feedback.isIncludeAttachment()) {
                    for (ImageAttachmentModel attachment : attachments) {
                        if (feedback.getIssueId() != null && feedback.getIssueId().equals(attachment.getIssueId())) {
                            message.addAttachment(attachment);
                        }
                    }
                }
                return message;
            }
            case CRASH: {
                CrashModel crash = DatabaseSerializer.Factory.<CrashModel>getSerializer(type).fromDatabase(c);
                CrashMessage message = new CrashMessage();
                message.setTimestamp(crash.getTimestamp());
                message.setMessage(crash.getMessage());
                message.setDebugInfo(crash.getDebugInfo());
                return message;
            }
            case LOG: {
                LogModel log = DatabaseSerializer.Factory.<LogModel>getSerializer(type).fromDatabase(c);
                LogMessage message = new LogMessage();
                message.setTimestamp(log.getTimestamp());
                message.setMessage(log.getMessage());
                message.setTag(log.getTag());
                // The level goes out as its enum constant name, and a missing level stays null.
                message.setLevel(log.getLevel() == null ? null : log.getLevel().name());
                message.setDebugInfo(log.getDebugInfo());
                return message;
            }
            case CONDITION: {
                ConditionModel condition = DatabaseSerializer.Factory.<ConditionModel>getSerializer(type).fromDatabase(c);
                ConditionMessage message = new ConditionMessage(condition.getData());
                message.setTimestamp(condition.getTimestamp());
                return message;
            }
            default:
                return null;
        }
    }
}
