/*
 * Request body for replacing a user's motorist types. The guid goes to RobbinsGuidBaseParam, and
 * Gson writes a fixed type marker plus the id list.
 */
package com.cynovia.common.service.robbins.motoristtypes;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;

import java.util.List;

public class UpdateUserTypesParams extends RobbinsGuidBaseParam {

    @SerializedName("odata.type")
    private String oHttpDataType = "Robbins.DataModel.UserMotoristType";

    @SerializedName("MotoristTypeIds")
    private List<Integer> id;

    public UpdateUserTypesParams(String guid, List<Integer> id) {
        super(guid);
        this.id = id;
    }

    public List<Integer> getId() {
        return id;
    }

    public String getoHttpDataType() {
        return oHttpDataType;
    }
}
