/*
 * Holds the consent flags as Gson reads them and as ORMLite stores them, one row per object. All
 * six flags are primitive booleans, so a flag that is missing from the JSON or never set reads as
 * false. That value cannot be told apart from an explicit refusal. The copy constructor takes over
 * every flag but not the row id.
 */
package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import app.json.JsonFieldMarker;

/**
 * The account's consents: marketing opt-ins per service, newsletters and notifications.
 */
@DatabaseTable
public class SsoConsents implements Serializable
{
    /**
     * 0 until ORMLite inserts the row; a copy keeps 0, so storing it adds a new row.
     */
    @DatabaseField(generatedId = true)
    @JsonFieldMarker
    private int generatedId;

    /**
     * The per-service opt-ins are independent of each other and of tos.
     */
    @SerializedName("loyaltyOptIn")
    @DatabaseField
    private boolean loyaltyOptIn;

    @SerializedName("paymentsOptIn")
    @DatabaseField
    private boolean paymentsOptIn;

    @SerializedName("driveOptIn")
    @DatabaseField
    private boolean driveOptIn;

    @SerializedName("newsletters")
    @DatabaseField
    private boolean newsletters;

    @SerializedName("tos")
    @DatabaseField
    private boolean tos;

    @SerializedName("notifications")
    @DatabaseField
    private boolean notifications;

    public SsoConsents()
    {
    }

    /**
     * Copies the data fields; the row id stays 0, so saving the copy creates a new row.
     */
    public SsoConsents(final SsoConsents toCopy)
    {
        // All six flags are copied. The order differs from the field order but has no effect,
        // since each line is a plain assignment.
        this.loyaltyOptIn = toCopy.loyaltyOptIn;
        this.paymentsOptIn = toCopy.paymentsOptIn;
        this.driveOptIn = toCopy.driveOptIn;
        this.newsletters = toCopy.newsletters;
        this.notifications = toCopy.notifications;
        this.tos = toCopy.tos;
    }

    public boolean getLoyaltyOptIn()
    {
        return loyaltyOptIn;
    }

    public void setLoyaltyOptIn(final boolean loyaltyOptIn)
    {
        this.loyaltyOptIn = loyaltyOptIn;
    }

    public boolean getPaymentsOptIn()
    {
        return paymentsOptIn;
    }

    public void setPaymentsOptIn(final boolean paymentsOptIn)
    {
        this.paymentsOptIn = paymentsOptIn;
    }

    public boolean getDriveOptIn()
    {
        return driveOptIn;
    }

    public void setDriveOptIn(final boolean driveOptIn)
    {
        this.driveOptIn = driveOptIn;
    }

    public boolean getNewsletters()
    {
        return newsletters;
    }

    public void setNewsletters(final boolean newsletters)
    {
        this.newsletters = newsletters;
    }

    public boolean getNotifications()
    {
        return notifications;
    }

    public void setNotifications(final boolean notifications)
    {
        this.notifications = notifications;
    }

    public boolean getTos()
    {
        return tos;
    }

    public void setTos(final boolean tos)
    {
        this.tos = tos;
    }
}
