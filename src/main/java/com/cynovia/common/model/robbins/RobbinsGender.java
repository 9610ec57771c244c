/*
 * Gender lookup entry with a numeric Id as its table key and a text description, read from JSON by
 * Gson and stored by ORMLite; it has no setters.
 */
package com.cynovia.common.model.robbins;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
@SuppressWarnings("PMD")
public class RobbinsGender {

    @SerializedName("Id")
    @DatabaseField(id = true)
    private Integer id;

    @SerializedName("Description")
    @DatabaseField
    private String description;

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }
}
