package com.cynovia.common.database.dao.ralvetor;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One vehicle type filter chosen by the user on the station locator, stored by its filter id.
 */
@DatabaseTable
public class DBSelectedVehicleType {

    @DatabaseField(id = true)
    private Integer id;

    public DBSelectedVehicleType() {
    }

    public DBSelectedVehicleType(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }
}
