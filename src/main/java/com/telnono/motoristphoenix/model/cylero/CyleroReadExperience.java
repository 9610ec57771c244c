package com.telnono.motoristphoenix.model.cylero;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored mark that the motorsport experience with this id (MsExperience id) has been read.
 */
@DatabaseTable
public class CyleroReadExperience {

    @DatabaseField(id = true)
    private String id;

    public CyleroReadExperience() {
    }

    public CyleroReadExperience(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
