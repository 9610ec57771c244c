/*
 * Stores a motorist type for an anonymous user, keyed by the API's MotoristTypeId and linked
 * through a foreign field to RobbinsAnonymousUser, which ORMLite inserts when missing and reloads
 * on read.
 */
package com.cynovia.common.model.robbins;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class RobbinsUserType {

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private RobbinsAnonymousUser anonymousUser;

    @SerializedName("MotoristTypeId")
    @DatabaseField(id = true)
    private Integer motoristTypeId;

    /**
     * Has no SerializedName, so Gson uses the field name upToDate itself; it is stored in the
     * table like the other fields.
     */
    @DatabaseField
    private Boolean upToDate;

    public RobbinsUserType() {
    }

    public RobbinsAnonymousUser getAnonymousUser() {
        return anonymousUser;
    }

    public Integer getMotoristTypeId() {
        return motoristTypeId;
    }

    public Boolean getUpToDate() {
        return upToDate;
    }

    public void setAnonymousUser(RobbinsAnonymousUser anonymousUser) {
        this.anonymousUser = anonymousUser;
    }

    public void setMotoristTypeId(Integer motoristTypeId) {
        this.motoristTypeId = motoristTypeId;
    }

    public void setUpToDate(Boolean upToDate) {
        this.upToDate = upToDate;
    }

}
