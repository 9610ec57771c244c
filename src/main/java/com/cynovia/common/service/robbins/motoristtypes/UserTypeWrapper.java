/*
 * Gson target for the motorist type reply, mapping "odata.metadata" and the "value" array.
 */
package com.cynovia.common.service.robbins.motoristtypes;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.robbins.RobbinsUserType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UserTypeWrapper {

    @SerializedName("odata.metadata")
    private String metadata;

    @SerializedName("value")
    private Collection<RobbinsUserType> userTypeList;

    public String getMetadata() {
        return metadata;
    }

    public List<RobbinsUserType> getUserTypeList() {
        // A new ArrayList is built on each call, so callers can change it without touching the
        // wrapper. The "value" collection must be present, because a null collection makes the
        // constructor throw.
        return new ArrayList<RobbinsUserType>(userTypeList);
    }
}
