package com.cynovia.common.model.vehicle;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One capacity option of a CapacityObject (a value such as "4.5 l"); the JSON gives it as a plain
 * string, read by CapacityOptionsListDeserializer.
 */
@DatabaseTable
public class CapacityOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private String value;

    /** The capacity this option belongs to, the owner of CapacityObject's option collection. */
    @DatabaseField(foreign = true)
    private transient CapacityObject capacityObject;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
