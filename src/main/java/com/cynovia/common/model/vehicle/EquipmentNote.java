package com.cynovia.common.model.vehicle;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * EquipmentNote.
 * Stores an equipment note of a vehicle.
 */
@DatabaseTable
public class EquipmentNote implements Serializable {

    /**
     * The db id.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;

    /**
     * The id.
     */
    @SerializedName("id")
    @DatabaseField
    private String backendId;

    /**
     * The vehicle.
     * The vehicle foreign key.
     */
    @DatabaseField(foreign = true)
    private Vehicle vehicle;

    /**
     * The note index.
     */
    @SerializedName("noteindex")
    @DatabaseField
    private String noteIndex;

    /**
     * The text.
     */
    @SerializedName("text")
    @DatabaseField
    private String text;

    /**
     * The Constant serialVersionUID.
     */
    private static final long serialVersionUID = 5914799868699950020L;

    /**
     * Gets the id.
     * 
     * @return the id
     */
    public String getBackendId() {
        // This value comes from the JSON "id" key. It is not unique in the table, which is keyed
        // by the generated dbId.
        return backendId;
    }

    /**
     * Gets the db id.
     * 
     * @return the db id
     */
    public Integer getId() {
        // This is null until the row is inserted.
        return dbId;
    }

    /**
     * Gets the note index.
     * 
     * @return the note index
     */
    public String getNoteIndex() {
        // The note index is kept as a string, so it sorts and compares as text, not as a number.
        return noteIndex;
    }

    /**
     * Gets the text.
     * 
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * Gets the vehicle foreign key.
     * 
     * @return the vehicle
     */
    public Vehicle getVehicle() {
        // Only the foreign id is filled after a query, because the vehicle is not auto-refreshed.
        return vehicle;
    }

    /**
     * Sets the vehicle foreign key.
     * 
     * @param vehicle
     *          the new vehicle
     */
    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

}
