/*
 * Holds one string timestamp per table name as an ORMLite row keyed by table, and compares two
 * such values. The class-based constructor fills table with a class's canonical name and is how
 * TimestampDao builds its "0" default; the no-argument constructor serves ORMLite.
 */
package com.cynovia.common.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Timestamp {

    @DatabaseField(id = true)
    private String table;
    @DatabaseField
    private String timestamp;

    public Timestamp() {
    }

    @Override
    public String toString() {
        return "Timestamp [table=" + table + ", timestamp=" + timestamp + "]";
    }

    public Timestamp(Class<?> clazz, String timestamp) {
        this.table = clazz.getCanonicalName();
        this.timestamp = timestamp;
    }

    public String getTable() {
        return table;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Returns true when another is null or this timestamp is unset; otherwise the strings compare
     * lexicographically, so "9" counts as higher than "10".
     */
    public Boolean higherThan(Timestamp another) {
        if (another == null || getTimestamp() == null) {
            return true;
        }

        return getTimestamp().compareTo(another.getTimestamp()) > 0;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
