/*
 * Holds payment account settings from JSON and stores them as one ORMLite row. The e-receipt
 * choice is kept as the text code "Y" or "N". enableeReceiptYn writes that code from a boolean,
 * iseReceiptYnEnabled reads it back, and defaulteReceiptIfNeeded fills in "Y" when nothing is set.
 */
package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import app.json.JsonFieldFlag;
import app.json.JsonFieldMarker;
import util.StringUtils;

@DatabaseTable
public class SsoPayments implements Serializable
{

    @DatabaseField(generatedId = true)
    @JsonFieldMarker
    @JsonFieldFlag
    private int generatedId;

    /**
     * These codes are the only values the boolean helpers write or recognise in eReceiptYn.
     */
    private static final String ENABLED_LABEL = "Y";
    private static final String DISABLED_LABEL = "N";

    @SerializedName("activated")
    @DatabaseField
    private boolean activated;

    @SerializedName("emailAddress")
    @DatabaseField
    private String emailAddress;

    @SerializedName("migrationOption")
    @DatabaseField
    private String migrationOption;

    @SerializedName("eReceiptYn")
    @DatabaseField
    private String eReceiptYn;

    public SsoPayments()
    {
        //empty constructor needed
    }

    /**
     * true stores "Y" and false stores "N", overwriting any earlier value.
     */
    public void enableeReceiptYn(boolean isEnabled)
    {
        this.eReceiptYn = isEnabled?ENABLED_LABEL:DISABLED_LABEL;
    }

    /**
     * generatedId is not copied, so it stays 0 and saving the copy creates a new row.
     */
    public SsoPayments(SsoPayments toCopy)
    {
        this.activated = toCopy.activated;
        this.emailAddress = toCopy.emailAddress;
        this.migrationOption = toCopy.migrationOption;
        this.eReceiptYn = toCopy.eReceiptYn;
    }

    /**
     * Only a value StringUtils.isEmpty reports as empty is replaced. For example, null becomes
     * "Y", while "N" stays "N".
     */
    public void defaulteReceiptIfNeeded()
    {
        this.eReceiptYn = StringUtils.isEmpty(eReceiptYn)?ENABLED_LABEL:eReceiptYn;
    }

    public String getEmailAddress()
    {
        return this.emailAddress;
    }

    public String getMigrationOption()
    {
        return this.migrationOption;
    }

    public boolean isActivated()
    {
        return activated;
    }

    /**
     * The match is exact and case-sensitive, so null, "N", "y" or any other text all read as
     * disabled.
     */
    public boolean iseReceiptYnEnabled()
    {
        return this.eReceiptYn !=null && this.eReceiptYn.equals(ENABLED_LABEL);
    }

    public void setActivated(boolean activated)
    {
        this.activated = activated;
    }

    public void setEmailAddress(String emailAddress)
    {
        this.emailAddress = emailAddress;
    }

    public void setMigrationOption(String migrationOption)
    {
        this.migrationOption = migrationOption;
    }

    /**
     * Stores the string as given, without the Y/N mapping.
     */
    public void seteReceiptYn(String eReceiptYn)
    {
        this.eReceiptYn = eReceiptYn;
    }
}
