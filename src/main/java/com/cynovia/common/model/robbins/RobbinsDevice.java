/*
 * Maps a device of an anonymous Robbins user both to the backend's JSON and to a local ORMLite
 * table. The table's primary key is the backend's Id itself, not a generated number, so setId
 * changes which row the object stands for. Gson skips the transient anonymousUser link, which
 * exists only locally, while the owner's id from the JSON is kept as plain text in anonUserId.
 */
package com.cynovia.common.model.robbins;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A device registered for a Robbins general user (anonymous user). The device id is the hashed
 * unique id of the phone.
 */
@DatabaseTable
public class RobbinsDevice {

    @SerializedName("Id")
    @DatabaseField(id = true)
    private String id;

    @SerializedName("DeviceId")
    @DatabaseField
    private String deviceId;

    @SerializedName("DeviceOS")
    @DatabaseField
    private String deviceOs;

    @SerializedName("Make")
    @DatabaseField
    private String make;

    @SerializedName("Model")
    @DatabaseField
    private String model;

    @SerializedName("DeviceOSVersion")
    @DatabaseField
    private String deviceOsVersion;

    @SerializedName("DeviceToken")
    @DatabaseField
    private String deviceToken;

    /**
     * A wrapper Boolean, so it is null when the JSON has no "Deleted" key; unboxing it directly
     * would throw.
     */
    @SerializedName("Deleted")
    @DatabaseField
    private Boolean deleted;

    /**
     * Read from "GeneralUser_Id"; it is only a string and is independent of the foreign
     * anonymousUser column.
     */
    @SerializedName("GeneralUser_Id")
    @DatabaseField
    private String anonUserId;

    /** The user whose devices collection holds this row. */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private transient RobbinsAnonymousUser anonymousUser;

    public RobbinsDevice() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getAnonUserId() {
        return anonUserId;
    }

    /**
     * Changes only the stored string; the foreign anonymousUser link is not touched.
     */
    public void setAnonUserId(String anonUserId) {
        this.anonUserId = anonUserId;
    }
}
