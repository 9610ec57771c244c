/*
 * Looks up Timestamp rows keyed by a class's canonical name, and the class-based lookup never
 * returns null.
 */
package com.cynovia.common.database.dao.timestamp;

import com.cynovia.common.model.Timestamp;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

public class TimestampDao extends MGBaseDao<Timestamp, String> {

    /**
     * When no row exists it returns a new Timestamp with value "0" that is not saved, so each such
     * call builds a fresh unsaved object.
     */
    public Timestamp selectById(Class<?> clazz) throws SQLException {
        Timestamp timestamp = selectById(clazz.getCanonicalName());
        return (timestamp == null) ? new Timestamp(clazz, "0") : timestamp;
    }
}
