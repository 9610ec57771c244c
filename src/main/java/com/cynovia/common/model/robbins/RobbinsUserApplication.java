/*
 * Records which application name and version an anonymous user runs. Gson maps it from the API's
 * names, and ORMLite stores it in a row keyed by the general user id. The linked
 * RobbinsAnonymousUser is a foreign field, inserted when missing on save and refreshed on read.
 * Only that link has a setter, so id, name and version are filled by Gson or ORMLite.
 */
package com.cynovia.common.model.robbins;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class RobbinsUserApplication {

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private RobbinsAnonymousUser anonymousUser;

    @SerializedName("GeneralUserId")
    @DatabaseField(id = true)
    private String anonymousUserId;

    @SerializedName("ApplicationName")
    @DatabaseField
    private String applicationName;

    @SerializedName("ApplicationVersion")
    @DatabaseField
    private String applicationVersion;

    public RobbinsUserApplication() {
    }

    public RobbinsAnonymousUser getAnonymousUser() {
        return anonymousUser;
    }

    public String getAnonymousUserId() {
        return anonymousUserId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public void setAnonymousUser(RobbinsAnonymousUser anonymousUser) {
        this.anonymousUser = anonymousUser;
    }

}
