/*
 * Groups the partner records for two partners, each kept in its own table and linked from this row
 * by a foreign key. When this row is created, ORMLite also creates any linked partner row whose id
 * is still 0. When this row is read, ORMLite also loads each partner's fields. JSON keys
 * "vitality" and "firstUtility" map to the two partners.
 */
package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import app.json.JsonFieldFlag;
import app.json.JsonFieldMarker;

@DatabaseTable
public class SsoPartners implements Serializable
{
    @DatabaseField(generatedId = true)
    @JsonFieldMarker
    @JsonFieldFlag
    private int generatedId;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("vitality")
    private VitalitySsoPartner vitality;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("firstUtility")
    private FirstUtilitySsoPartner firstUtility;

    public SsoPartners()
    {
    }

    /**
     * Copies each partner; the row ids stay 0, so saving the copy creates new rows.
     */
    public SsoPartners(final SsoPartners toCopy)
    {
        // A missing partner stays null in the copy rather than becoming an empty instance, so
        // callers must still null-check the getters.
        this.vitality = toCopy.vitality != null ? new VitalitySsoPartner(toCopy.vitality) : null;
        this.firstUtility = toCopy.firstUtility != null ? new FirstUtilitySsoPartner(toCopy.firstUtility) : null;
    }

    /**
     * Returns the base type, so a caller's tag() call still reaches the subclass override through
     * virtual dispatch.
     */
    public SsoPartner getFirstUtility()
    {
        return this.firstUtility;
    }

    public int getGeneratedId()
    {
        return generatedId;
    }

    public SsoPartner getVitality()
    {
        return this.vitality;
    }

    public void setFirstUtility(FirstUtilitySsoPartner firstUtility)
    {
        this.firstUtility = firstUtility;
    }

    public void setGeneratedId(int generatedId)
    {
        this.generatedId = generatedId;
    }

    public void setVitality(VitalitySsoPartner vitality)
    {
        this.vitality = vitality;
    }
}
