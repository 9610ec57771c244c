/*
 * Holds one partner's activation state, which Gson fills from JSON keys named in the
 * SerializedName annotations and ORMLite stores as one table row. Each value has a plain getter
 * and setter. The tag is readable two ways: getTag always returns the stored field, while tag()
 * can be overridden by subclasses to report a fixed tag instead. The copy constructor lets the
 * containing SsoPartners duplicate a partner.
 */
package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import app.json.JsonFieldMarker;

@DatabaseTable
public class SsoPartner implements Serializable
{
    /**
     * Assigned by ORMLite when the row is created; a new or copied object holds 0 until then. This
     * class has no getter or setter for it.
     */
    @DatabaseField(generatedId = true)
    @JsonFieldMarker
    private int generatedId;

    @SerializedName("activated")
    @DatabaseField
    private boolean activated;

    @SerializedName("activatedAt")
    @DatabaseField
    private String activatedAt;

    @SerializedName("status")
    @DatabaseField
    private String status;

    @SerializedName("tag")
    @DatabaseField
    private String tag;

    /**
     * A primitive long, so when the JSON omits this key the value stays 0 rather than null.
     */
    @SerializedName("introductoryOfferId")
    @DatabaseField
    private long introductoryOfferId;

    /**
     * Also primitive, so an absent key reads as false.
     */
    @SerializedName("rewardsOptIn")
    @DatabaseField
    private boolean rewardsOptIn;

    public SsoPartner()
    {
    }

    /**
     * Copies the data fields; the row id stays 0, so saving the copy creates a new row.
     */
    public SsoPartner(final SsoPartner toCopy)
    {
        this.activated = toCopy.activated;
        this.activatedAt = toCopy.activatedAt;
        this.status = toCopy.status;
        this.tag = toCopy.tag;
        this.introductoryOfferId = toCopy.introductoryOfferId;
        this.rewardsOptIn = toCopy.rewardsOptIn;
    }

    public String getActivatedAt()
    {
        return activatedAt;
    }

    public long getIntroductoryOfferId()
    {
        return introductoryOfferId;
    }

    public String getStatus()
    {
        return status;
    }

    public String getTag()
    {
        return this.tag;
    }

    public boolean isActivated()
    {
        return activated;
    }

    public boolean isRewardsOptIn()
    {
        return rewardsOptIn;
    }

    public void setActivated(boolean activated)
    {
        this.activated = activated;
    }

    public void setActivatedAt(String activatedAt)
    {
        this.activatedAt = activatedAt;
    }

    public void setIntroductoryOfferId(long introductoryOfferId)
    {
        this.introductoryOfferId = introductoryOfferId;
    }

    public void setRewardsOptIn(boolean rewardsOptIn)
    {
        this.rewardsOptIn = rewardsOptIn;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    /**
     * Unlike getTag, this can be overridden. VitalitySsoPartner returns "vitality" from it even
     * when the stored tag field holds something else or is null.
     */
    public String tag()
    {
        return this.tag;
    }
}
