/*
 * Request parameters that pair an event name with a user id. Gson writes the id under the JSON key
 * "GeneralUserId" and the name under "Name".
 */
package com.telnono.motoristphoenix.service.connectedcar;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.service.robbins.RobbinsBaseParam;

public class GeneralUserEventServiceParam extends RobbinsBaseParam {

    @SerializedName("GeneralUserId")
    private String anonymousUserId;

    @SerializedName("Name")
    protected String name;

    public GeneralUserEventServiceParam(String name, String anonymousUserId) {
        this.name = name;
        this.anonymousUserId = anonymousUserId;
    }
}
