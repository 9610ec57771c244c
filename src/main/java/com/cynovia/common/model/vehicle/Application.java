package com.cynovia.common.model.vehicle;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Application.
 * Stores data about the application of a vehicle.
 */
@DatabaseTable
public class Application implements Serializable {

    /**
     * The backend id column name in the database.
     */
    public static final String BACKEND_ID_COLUMN_NAME = "backendId";

    /**
     * The db id.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;

    /**
     * The id.
     */
    @SerializedName("id")
    @DatabaseField(columnName = BACKEND_ID_COLUMN_NAME)
    private String backendId;

    /**
     * The capacity object.
     */
    @SerializedName("capacity")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private CapacityObject capacityObject;

    /**
     * The capacity text.
     */
    @SerializedName("display_capacity")
    @DatabaseField
    private String capacityText;

    /**
     * The display capacity notes ref.
     */
    @SerializedName("display_capacity_note_refs")
    @DatabaseField
    private String displayCapacityNotesRef;

    /**
     * The display lube notes ref.
     */
    @SerializedName("display_lube_note_refs")
    @DatabaseField
    private String displayLubeNotesRef;

    /**
     * The display name.
     */
    @SerializedName("display_name")
    @DatabaseField
    private String displayName;

    /**
     * The fuel type.
     */
    @SerializedName("fueltype")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FuelType fuelType;

    /**
     * The name.
     */
    @DatabaseField
    private String name;

    /**
     * The products.
     */
    @SerializedName("product")
    @ForeignCollectionField(eager = true, orderColumnName = Product.TIER_COLUMN_NAME)
    private Collection<Product> products;

    /**
     * The vehicle.
     */
    @DatabaseField(foreign = true)
    private Vehicle vehicle;

    /**
     * The Constant serialVersionUID.
     */
    private static final long serialVersionUID = 5188526406068506804L;

    /**
     * Gets the products.
     *
     * @return the products
     */
    public List<Product> getProducts() {
        if (products != null) {
            // The copy detaches callers from the lazy foreign collection. Changing the returned
            // list never writes to the database.
            return new ArrayList<Product>(products);
        }
        // Callers must handle null, which happens when the collection was never loaded or set. It
        // is not an empty list.
        return null;
    }

    /**
     * Gets the id.
     * 
     * @return the id
     */
    public String getBackendId() {
        // This value fills the "backendId" column, which Vehicle uses to order its applications.
        // Renaming the column must update BACKEND_ID_COLUMN_NAME.
        return backendId;
    }

    /**
     * Gets the capacity object.
     *
     * @return the capacity object
     */
    public CapacityObject getCapacityObject() {
        // This value is created and refreshed with the application, so it is filled after a query.
        return capacityObject;
    }

    /**
     * Gets the capacity text.
     * 
     * @return the capacity text
     */
    public String getCapacityText() {
        return capacityText;
    }

    /**
     * Gets the display capacity notes ref.
     * 
     * @return the display capacity notes ref
     */
    public String getDisplayCapacityNotesRef() {
        return displayCapacityNotesRef;
    }

    /**
     * Gets the display lube notes ref.
     * 
     * @return the display lube notes ref
     */
    public String getDisplayLubeNotesRef() {
        return displayLubeNotesRef;
    }

    /**
     * Gets the display name.
     * 
     * @return the display name
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Gets the fuel type.
     *
     * @return the fuel type
     */
    public FuelType getFuelType() {
        // The fuel type is auto-created on insert and auto-refreshed on query.
        return fuelType;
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
     * Gets the name.
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the vehicle.
     *
     * @return the vehicle
     */
    public Vehicle getVehicle() {
        // Only the foreign key is stored. Other vehicle fields stay empty unless refreshed.
        return vehicle;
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
