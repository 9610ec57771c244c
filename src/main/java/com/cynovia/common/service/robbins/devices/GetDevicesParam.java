/*
 * Carries the id that GetDevicesWebService sends as its DeviceId header and that
 * GetRobbinsWebService appends to its URL.
 */
package com.cynovia.common.service.robbins.devices;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.service.robbins.RobbinsBaseParam;

public class GetDevicesParam extends RobbinsBaseParam {

    @SerializedName("id")
    private String id;

    public GetDevicesParam(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
