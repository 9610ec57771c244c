package com.cynovia.common.model.vehicle;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * AppNote.
 * Stores a note about the application of a vehicle.
 */
@DatabaseTable
public class AppNote implements Serializable {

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
     * The note class.
     */
    @SerializedName("noteclass")
    @DatabaseField
    private String noteClass;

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
        // The backend id comes from the JSON "id" key and is separate from the generated database
        // key, so two rows can share it.
        return backendId;
    }

    /**
     * Gets the db id.
     * 
     * @return the db id
     */
    public Integer getId() {
        // Returns the generated database key, not the backend id. It stays null until ORMLite
        // inserts the row.
        return dbId;
    }

    /**
     * Gets the note class.
     * 
     * @return the note class
     */
    public String getNoteClass() {
        return noteClass;
    }

    /**
     * Gets the note index.
     * 
     * @return the note index
     */
    public String getNoteIndex() {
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
        // Only the foreign key column is stored here. The vehicle is not auto-refreshed, so only
        // its id is filled after a query.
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
