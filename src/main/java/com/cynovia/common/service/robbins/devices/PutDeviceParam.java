package com.cynovia.common.service.robbins.devices;

import serialization.JsonName;

import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.service.robbins.RobbinsBaseParam;

/**
 * JSON body for updating a device, copied field by field from an existing device.
 */
public class PutDeviceParam extends RobbinsBaseParam {

    @JsonName("DeviceId")
    private String deviceId;

    @JsonName("DeviceOS")
    private String deviceOs;

    @JsonName("Make")
    private String make;

    @JsonName("Model")
    private String model;

    @JsonName("DeviceOSVersion")
    private String deviceOsVersion;

    @JsonName("DeviceToken")
    private String deviceToken;

    /**
     * Transient, so it stays out of the JSON body and is sent as a header instead.
     */
    private transient String anonUserId;

    /**
     * Device must not be null; every value is read from it at construction.
     */
    public PutDeviceParam(RobbinsDevice device) {
        this.deviceId = device.getDeviceId();
        this.deviceOs = device.getDeviceOs();
        this.make = device.getMake();
        this.model = device.getModel();
        this.anonUserId = device.getAnonUserId();
        this.deviceOsVersion = device.getDeviceOsVersion();
        this.deviceToken = device.getDeviceToken();
    }

    public String getAnonUserId() {
        return anonUserId;
    }

}
