package com.cynovia.common.database.status;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row of the currentContext table, one of the tables MotoristDatabaseHelper creates; the id is
 * assigned by the database.
 */
@DatabaseTable(tableName = "currentContext")
public class CurrentContext {

    @DatabaseField(generatedId = true)
    private Integer id;

    public Integer getId() {
        return id;
    }
}
