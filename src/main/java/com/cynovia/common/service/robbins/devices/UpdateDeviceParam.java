/*
 * Adds a guid to the create-device fields. The guid is transient, so the JSON body stays the same
 * as a CreateDeviceParam body.
 */
package com.cynovia.common.service.robbins.devices;

public class UpdateDeviceParam extends CreateDeviceParam {

    private transient String guid;

    public UpdateDeviceParam(String guid, String deviceRegId, String deviceId, String deviceOs, String make,
                             String model, String deviceOsVersion) {

        super(deviceId, deviceOs, make, model, deviceOsVersion);
        this.guid = guid;

    }

    public String getGuid() {
        return guid;
    }

}
