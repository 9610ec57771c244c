package com.cynovia.common.model.robbins;

import a6.b_2;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The Id is the primary key, so saving the same Id again writes to the same row.
 */
@DatabaseTable
@SuppressWarnings("PMD")
public class RobbinsGender {

    @b_2("Id")
    @DatabaseField(id = true)
    private Integer id;

    @b_2("Description")
    @DatabaseField
    private String description;

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }
}
