/*
 * Holds the My Garage activation flag and migration choice, read from JSON by Gson and stored as
 * one ORMLite row; the copy constructor gives an unsaved duplicate.
 */
package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import app.json.JsonFieldMarker;

/**
 * My Garage section of the SSO account.
 */
@DatabaseTable
public class SsoMyGarage implements Serializable
{
    /**
     * Row key that ORMLite assigns on create; 0 until the row exists.
     */
    @DatabaseField(generatedId = true)
    @JsonFieldMarker
    private int generatedId;

    @SerializedName("activated")
    @DatabaseField
    private boolean activated;

    /**
     * Kept as received text; null when the JSON omits it.
     */
    @SerializedName("migrationOption")
    @DatabaseField
    private String migrationOption;

    public SsoMyGarage()
    {
    }

    /**
     * Copies the data fields; the row id stays 0, so saving the copy creates a new row.
     */
    public SsoMyGarage(final SsoMyGarage toCopy)
    {
        // Both fields are copied by value, and String is immutable, so the copy shares nothing
        // changeable.
        this.activated = toCopy.activated;
        this.migrationOption = toCopy.migrationOption;
    }

    public boolean isActivated()
    {
        return activated;
    }

    public void setActivated(final boolean activated)
    {
        this.activated = activated;
    }

    public String getMigrationOption()
    {
        return migrationOption;
    }

    public void setMigrationOption(final String migrationOption)
    {
        this.migrationOption = migrationOption;
    }
}
