/*
 * Snapshot of a RobbinsDevice taken for a PUT. The constructor copies each needed field, and Gson
 * serializes all of them except the anonymous user id into the JSON body.
 */
package com.cynovia.common.service.robbins.devices;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.service.robbins.RobbinsBaseParam;

public class PutDeviceParam extends RobbinsBaseParam {

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("DeviceOS")
    private String deviceOs;

    @SerializedName("Make")
    private String make;

    @SerializedName("Model")
    private String model;

    @SerializedName("DeviceOSVersion")
    private String deviceOsVersion;

    @SerializedName("DeviceToken")
    private String deviceToken;

    /**
     * Transient, so Gson leaves it out of the body; PutDeviceWebService sends it as the
     * GeneralUserId header instead.
     */
    private transient String anonUserId;

    /**
     * The device must be non-null, and fields reassigned on it later are not reflected in this
     * param.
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
