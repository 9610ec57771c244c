package com.cynovia.common.model.vehicle;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * RecentSearch.
 * Stores the recent vehicle searches.
 */
@DatabaseTable
public class RecentSearch implements Serializable{

    /**
     * The date column name in the database.
     */
    public static final String DATE_COLUMN_NAME = "date";

    /**
     * The id.
     */
    @DatabaseField(id = true)
    private String id;

    /**
     * The vehicle foreign key.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Vehicle vehicle;

    /**
     * The date.
     */
    @DatabaseField(columnName = DATE_COLUMN_NAME)
    private Date date;

    /**
     * The Constant serialVersionUID.
     */
    private static final long serialVersionUID = 100731048111695917L;

    /**
     * Default constructor.
     */
    public RecentSearch() {
    }

    /**
     * Constructs a recent search with a vehicle object attached to it.
     * 
     * @param vehicle the vehicle
     */
    public RecentSearch(Vehicle vehicle) {
        this.vehicle = vehicle;
        // The vehicle id becomes this row's primary key, so each vehicle has at most one recent
        // search. A null vehicle throws here.
        this.id = vehicle.getId();
    }

    /**
     * Gets the date.
     * 
     * @return the date
     */
    public Date getDate() {
        return date;
    }

    /**
     * Gets the id.
     * 
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * Gets the oil image url.
     * 
     * @return the oil image url
     */
    public String getOilImageUrl() {
        // Any failure along the chain returns null instead: a null vehicle, missing applications
        // or products, or an empty list.
        try {
            return vehicle.getApplication().get(0).getProducts().get(0).getImageUrl();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gets the oil name.
     * 
     * @return the oil name
     */
    public String getOilName() {
        // This uses the same first-application, first-product rule as getOilImageUrl, and returns
        // null on any failure.
        try {
            return vehicle.getApplication().get(0).getProducts().get(0).getName();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gets the vehicle.
     * 
     * @return the vehicle
     */
    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * Gets the vehicle name.
     * 
     * @return the vehicle name
     */
    public String getVehicleName() {
        // This throws if no vehicle is set.
        return vehicle.getDisplayNameLong();
    }

    /**
     * Sets the date.
     * 
     * @param date
     *          the new date
     */
    public void setDate(Date date) {
        this.date = date;
    }
    /**
     * Sets the vehicle.
     * 
     * @param vehicle
     *          the new vehicle
     */
    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
