/*
 * Reads packets from a joined packets and sessions query and writes only each packet's link to its
 * session. Columns in the joined result carry a table prefix that join builds.
 */
package com.applause.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.applause.android.model.PacketModel;
import com.applause.android.model.SessionModel;

public class PacketDatabaseSerializer implements DatabaseSerializer<PacketModel> {
    
    @Override
    public PacketModel fromDatabase(Cursor cursor) {
        PacketModel packet = new PacketModel();
        // join("PACKETS", "packet_id") gives "PACKETS_packet_id", so the query must name its
        // columns in this form.
        packet.id = cursor.getLong(cursor.getColumnIndex(join("PACKETS", "packet_id")));
        SessionModel session = new SessionModel();
        session.setKey(cursor.getString(cursor.getColumnIndex(join("SESSIONS", "session_key"))));
        session.setTestCycleId(cursor.getLong(cursor.getColumnIndex(join("SESSIONS", "test_cycle_id"))));
        packet.session = session;
        return packet;
    }

    @Override
    public ContentValues toDatabase(PacketModel packet) {
        ContentValues packetValues = new ContentValues();
        // Only the session's row id is stored; the session that fromDatabase builds gets a key and
        // test cycle id but no row id.
        packetValues.put("session_id", packet.session.getRowId());
        return packetValues;
    }

    /**
     * Joins a table prefix and a column name with an underscore.
     *
     * @return joined string
     */
    static String join(String prefix, String columnName) {
        return prefix + "_" + columnName;
    }

    PacketDatabaseSerializer() {
    }

}
