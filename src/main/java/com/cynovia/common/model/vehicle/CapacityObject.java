package com.cynovia.common.model.vehicle;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * CapacityObject.
 */
@DatabaseTable
public class CapacityObject implements Serializable {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 5188526406068506802L;

    /**
     * The id.
     */
    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * The options.
     */
    @SerializedName("option")
    @ForeignCollectionField(eager = true)
    private Collection<CapacityOptions> option;

    /**
     * The type.
     */
    @SerializedName("type")
    @DatabaseField
    private String type;

    /**
     * Gets the id.
     *
     * @return the id
     */
    public Integer getId() {
        // This is the generated key that Application's foreign column points to.
        return id;
    }

    /**
     * Gets the options.
     *
     * @return the options
     */
    public ArrayList<CapacityOptions> getOption() {
        // Unlike the other collection getters, this one never returns null. A missing collection
        // gives an empty list, and the returned list is always a new copy.
        return option != null ? new ArrayList<CapacityOptions>(option) : new ArrayList<CapacityOptions>();
    }

    /**
     * Gets the type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }
}
