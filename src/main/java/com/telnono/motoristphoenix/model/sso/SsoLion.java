package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import app.json.JsonFieldMarker;

/**
 * Lion loyalty section of the SSO account.
 */
@DatabaseTable
public class SsoLion implements Serializable
{
    @DatabaseField(generatedId = true)
    @JsonFieldMarker
    private int generatedId;

    @SerializedName("activated")
    @DatabaseField
    private boolean activated;

    @SerializedName("activatedAt")
    @DatabaseField
    private String activatedAt;

    public SsoLion()
    {
    }

    /**
     * Copies the data fields; the row id stays 0, so saving the copy creates a new row.
     */
    public SsoLion(final SsoLion toCopy)
    {
        this.activated = toCopy.activated;
        this.activatedAt = toCopy.activatedAt;
    }

    public boolean isActivated()
    {
        return activated;
    }

    public void setActivated(final boolean activated)
    {
        this.activated = activated;
    }

    public String getActivatedAt()
    {
        return activatedAt;
    }

    public void setActivatedAt(final String activatedAt)
    {
        this.activatedAt = activatedAt;
    }
}
