/*
 * Maps the drive section in two directions: Gson reads it from JSON by the serialized field names,
 * and ORMLite stores it as a row, with the motorist types in their own table linked back to the
 * drive. setDriveType is the one place that links types to a drive. The copy constructor goes
 * through it, so the copied types point at the copy.
 */
package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.json.JsonFieldMarker;

/**
 * Drive section of the SSO account: activation, migration choice, display name choice, e-mail,
 * card holder flag and the chosen motorist types.
 */
@DatabaseTable
public class SsoDrive implements Serializable
{
    /**
     * Row key that ORMLite assigns when the row is created; it is 0 until then.
     */
    @DatabaseField(generatedId = true)
    @JsonFieldMarker
    private int generatedId;

    @SerializedName("activated")
    @DatabaseField
    private boolean activated;

    @SerializedName("migrationOption")
    @DatabaseField
    private String migrationOption;

    /**
     * A yes/no flag, not a name text.
     */
    @SerializedName("displayName")
    @DatabaseField
    private boolean displayName;

    @SerializedName("emailAddress")
    @DatabaseField
    private String emailAddress;

    @SerializedName("euroShellCardHolder")
    @DatabaseField
    private boolean euroShellCardHolder;

    /**
     * ORMLite loads this with the drive. When Gson fills the field directly, setDriveType does not
     * run, so the types carry no drive link.
     */
    @SerializedName("driveType")
    @ForeignCollectionField(eager = true)
    private Collection<SsoDriverType> driveType;

    public SsoDrive()
    {
    }

    /**
     * Copies the data fields; the row id stays 0, so saving the copy creates a new row.
     */
    public SsoDrive(final SsoDrive toCopy)
    {
        this.activated = toCopy.activated;
        this.migrationOption = toCopy.migrationOption;
        this.displayName = toCopy.displayName;
        this.emailAddress = toCopy.emailAddress;
        this.euroShellCardHolder = toCopy.euroShellCardHolder;
        // A drive without types copies as null, not as an empty list.
        if (toCopy.driveType != null)
        {
            // Only the list is new. The type objects are shared, and setDriveType re-points each
            // of them at the copy.
            setDriveType(new ArrayList<>(toCopy.driveType));
        }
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

    public boolean isDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(final boolean displayName)
    {
        this.displayName = displayName;
    }

    public String getEmailAddress()
    {
        return emailAddress;
    }

    public void setEmailAddress(final String emailAddress)
    {
        this.emailAddress = emailAddress;
    }

    public boolean isEuroShellCardHolder()
    {
        return euroShellCardHolder;
    }

    public void setEuroShellCardHolder(final boolean euroShellCardHolder)
    {
        this.euroShellCardHolder = euroShellCardHolder;
    }

    public Collection<SsoDriverType> getDriveType()
    {
        return driveType;
    }

    /**
     * Each type is tied to this drive so that ORMLite stores it in the drive's collection.
     */
    public void setDriveType(final List<SsoDriverType> driveType)
    {
        // A null list clears the types without unlinking the old ones.
        if (driveType != null)
        {
            for (SsoDriverType type : driveType)
            {
                type.setDrive(this);
            }
        }
        // The list is kept as given, so later changes the caller makes to it show here.
        this.driveType = driveType;
    }
}
