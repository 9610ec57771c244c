package com.cynovia.common.database.dao.ralvetor;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One fuel filter chosen by the user on the station locator, stored by its filter id.
 */
@DatabaseTable
public class DBSelectedFuel {

    @DatabaseField(id = true)
    private Integer id;

    public DBSelectedFuel() {
    }

    public DBSelectedFuel(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }
}
