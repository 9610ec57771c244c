/*
 * Holds the device fields that Gson writes as the JSON body when a device is created. Field names
 * map to the service's capitalized keys, and an "odata.type" entry names the record type.
 */
package com.cynovia.common.service.robbins.devices;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.service.robbins.RobbinsBaseParam;

public class CreateDeviceParam extends RobbinsBaseParam {

    /**
     * Set by its initializer and never changed, so every serialized body carries this same type
     * value, including bodies built through the UpdateDeviceParam subclass.
     */
    @SerializedName("odata.type")
    private String oHttpDataType = "Robbins.DataModel.Device";

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("DeviceOS")
    private String deviceOs;

    @SerializedName("Make")
    private String make;

    @SerializedName("Model")
    private String model;

    @SerializedName("Deleted")
    private Boolean deleted;

    @SerializedName("DeviceOSVersion")
    private String deviceOsVersion;

    public CreateDeviceParam(String deviceId, String deviceOs, String make, String model, String deviceOsVersion) {
        this.deviceId = deviceId;
        this.deviceOs = deviceOs;
        this.make = make;
        this.model = model;
        // A new device is always sent with Deleted set to false, and with no setter the value
        // stays false for the life of the object.
        this.deleted = false;
        this.deviceOsVersion = deviceOsVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

}
