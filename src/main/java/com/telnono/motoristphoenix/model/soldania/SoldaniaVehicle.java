/*
 * Holds a vehicle as an ORMLite row and a Gson object, created either empty or from a
 * RobbinsVehicle whose values setValues copies in. The same source id fills both the primary key
 * and robbinsId; robbinsId is the value SoldaniaRoute.setVehicle copies into a route.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.model.robbins.RobbinsVehicle;

import java.io.Serializable;

@DatabaseTable
public class SoldaniaVehicle implements Serializable {
    private static final long serialVersionUID = 560780398170476390L;

    /**
     * Primary key; when built from a RobbinsVehicle it equals robbinsId.
     */
    @DatabaseField(id = true)
    @SerializedName("Id")
    private String id;
    @DatabaseField
    @SerializedName("manufacturer")
    private String manufacturer;
    @DatabaseField
    @SerializedName("imageUrl")
    private String imageUrl;
    @DatabaseField
    @SerializedName("name")
    private String name;
    @DatabaseField
    @SerializedName("robbinsId")
    private String robbinsId;
    /**
     * Transient, so Java serialization skips it and Gson's default exclusion of transient fields
     * leaves it out of JSON, while it is still stored in its column.
     */
    @DatabaseField(columnName = LOCAL_PICTURE_COLUMN_NAME)
    @SerializedName("localPicture")
    private transient String localPicture;

    public SoldaniaVehicle() {

    }

    /**
     * Fills every field from the given vehicle; a null argument throws NullPointerException inside
     * setValues.
     */
    public SoldaniaVehicle(RobbinsVehicle robbinsVehicle) {
        setValues(robbinsVehicle);
    }
    /**
     * Overwrites all six fields, the primary key included, so calling this on a stored vehicle
     * with a different source changes which row it maps to.
     */
    public void setValues(RobbinsVehicle robbinsVehicle){
        this.id = robbinsVehicle.getRobbinsId();
        this.robbinsId = robbinsVehicle.getRobbinsId();
        this.name = robbinsVehicle.getShowName();
        this.manufacturer = robbinsVehicle.getMakeName();
        this.imageUrl = robbinsVehicle.getImageUrl();
        this.localPicture = robbinsVehicle.getLocalPicture();
    }
    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @return the imageUrl
     */
    public String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * @return the localPicture
     */
    public String getLocalPicture() {
        return localPicture;
    }

    /**
     * @return the manufacturer
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return the robbinsId
     */
    public String getRobbinsId() {
        return robbinsId;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param imageUrl the imageUrl to set
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * @param localPicture the localPicture to set
     */
    public void setLocalPicture(String localPicture) {
        this.localPicture = localPicture;
    }

    /**
     * @param manufacturer the manufacturer to set
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param robbinsId the robbinsId to set
     */
    public void setRobbinsId(String robbinsId) {
        this.robbinsId = robbinsId;
    }

    /**
     * Declared after its use on localPicture; as a compile-time constant it can still appear in
     * that annotation.
     */
    public static final String LOCAL_PICTURE_COLUMN_NAME = "localPicture";
}
