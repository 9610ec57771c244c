package com.telnono.motoristphoenix.service.mpp.fueling.hybrispreparefuelingparams;

import com.google.gson.annotations.SerializedName;

import android.os.Build;

import com.cynovia.common.util.DeviceUtils;

/**
 * Device description filled entirely by the instance initializer from the running device.
 */
public class HybrisPrepareFuelingWsDeviceDetailsParams {

    /**
     * Unique id of the device.
     */
    @SerializedName("deviceId")
    private String deviceId;

    /**
     * OS version for the device.
     */
    @SerializedName("osVersion")
    private String osVersion;

    /**
     * Model of the device.
     */
    @SerializedName("model")
    private String model;

    /**
     * Other details on the device.
     */
    @SerializedName("otherDeviceInformation")
    private String otherDeviceInformation;
    {
        // Runs on every construction, so each new params object reads the device values again.
        deviceId = DeviceUtils.getUniqueId();
        model = Build.MODEL;
        // String.valueOf yields "null" text rather than null if RELEASE were null.
        osVersion = String.valueOf(Build.VERSION.RELEASE);
        // Joins build id and bootloader with a dot, e.g. ID "ABC" and bootloader "XYZ" give
        // "Build=ABC.XYZ".
        otherDeviceInformation = "Build=" + Build.ID + "." + Build.BOOTLOADER;
    }
}
