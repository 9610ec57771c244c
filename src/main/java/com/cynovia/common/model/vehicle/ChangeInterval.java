package com.cynovia.common.model.vehicle;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * This type holds one change interval text per application, joined by the backend application id
 * string rather than by a foreign key to Application.
 */
@DatabaseTable
public class ChangeInterval implements Serializable {

    private static final long serialVersionUID = -631190330516681347L;

    @DatabaseField(generatedId = true)
    private Integer dbId;

    @SerializedName("application_id")
    @DatabaseField
    private String applicationId;

    @SerializedName("display_change_interval")
    @DatabaseField
    private String text;

    @DatabaseField(foreign = true)
    private Vehicle vehicle;

    /**
     * Gets the application id.
     * 
     * @return the application id
     */
    public String getApplicationId() {
        // This matches an Application backend id by value only. No database constraint enforces
        // the link.
        return applicationId;
    }

    /**
     * Gets the db id.
     * 
     * @return the db id
     */
    public Integer getId() {
        return dbId;
    }

    /**
     * Gets the text.
     * 
     * @return the text
     */
    public String getText() {
        // The text is read from the "display_change_interval" JSON key.
        return text;
    }

    /**
     * Gets the vehicle foreign key.
     * 
     * @return the vehicle
     */
    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * Sets the application id.
     * 
     * @param applicationId
     *          the applicationId to set
     */
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Sets the id.
     * 
     * @param dbId
     *          the new id
     */
    public void setId(Integer dbId) {
        // Setting the generated id by hand makes ORMLite treat the object as an existing row on
        // update.
        this.dbId = dbId;
    }

    /**
     * Sets the text.
     * 
     * @param text
     *          the new text
     */
    public void setText(String text) {
        this.text = text;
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
