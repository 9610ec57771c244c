/*
 * Maps the SSO account JSON through Gson and the same object to an ORMLite table. Plain fields
 * hold the tokens and the uid. Each section is a foreign column that ORMLite inserts along with
 * the account and loads back when the account is queried. The copy constructor gives a detached
 * account with row id 0 whose sections are built through their own copy constructors, while the
 * setters keep the given section objects as they are.
 */
package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import app.json.JsonFieldMarker;

/**
 * The signed-in SSO account: its tokens, user id and the per-service sections (profile, drive,
 * market, loyalty, payments, consents, garage, Lion, Go+ and partners). Stored by ORMLite as a
 * single row; every section is its own table referenced by a foreign column.
 */
@DatabaseTable
public class SsoAccount implements Serializable
{
    /**
     * Assigned by ORMLite when the row is inserted; it stays 0 on a new or copied object, which
     * makes ORMLite create a new row.
     */
    @DatabaseField(generatedId = true)
    @JsonFieldMarker
    private int generatedId;

    /**
     * Tokens and uid are plain text columns, so whatever value is set here is what gets written.
     */
    @SerializedName("accessToken")
    @DatabaseField
    private String accessToken;

    @SerializedName("refreshToken")
    @DatabaseField
    private String refreshToken;

    @SerializedName("uid")
    @DatabaseField
    private String uid;

    /**
     * With foreignAutoCreate, ORMLite inserts this section first when the account is created and
     * the section has no id yet. With foreignAutoRefresh, it fills all the section's fields when
     * the account is read, not only its id. Every section below uses the same settings.
     */
    @SerializedName("profile")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private SsoProfile profile;

    @SerializedName("drive")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private SsoDrive drive;

    @SerializedName("market")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private SsoMarket market;

    @SerializedName("loyalty")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private SsoLoyalty loyalty;

    @SerializedName("payments")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private SsoPayments payments;

    @SerializedName("consents")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private SsoConsents consents;

    @SerializedName("myGarage")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private SsoMyGarage myGarage;

    @SerializedName("lion")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private SsoLion lion;

    @SerializedName("goPlus")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private SsoGoPlus goPlus;

    @SerializedName("partners")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private SsoPartners partners;

    /**
     * ORMLite and Gson build instances through this no-argument constructor before filling the
     * fields.
     */
    public SsoAccount()
    {
    }

    /**
     * Copy object. Sections are deep-copied, so changing the copy (for example encrypting it
     * before it is stored) leaves the original as it was. The row id is not copied.
     *
     * @param toCopy The object to copy.
     */
    public SsoAccount(final SsoAccount toCopy)
    {
        // Strings are immutable, so sharing them with the original is enough for a separate copy.
        this.accessToken = toCopy.accessToken;
        this.refreshToken = toCopy.refreshToken;
        this.uid = toCopy.uid;
        // Each section is copied only when present; a null section stays null in the copy instead
        // of failing inside its copy constructor.
        this.profile = toCopy.profile != null ? new SsoProfile(toCopy.profile) : null;
        this.drive = toCopy.drive != null ? new SsoDrive(toCopy.drive) : null;
        this.market = toCopy.market != null ? new SsoMarket(toCopy.market) : null;
        this.loyalty = toCopy.loyalty != null ? new SsoLoyalty(toCopy.loyalty) : null;
        this.payments = toCopy.payments != null ? new SsoPayments(toCopy.payments) : null;
        this.consents = toCopy.consents != null ? new SsoConsents(toCopy.consents) : null;
        this.myGarage = toCopy.myGarage != null ? new SsoMyGarage(toCopy.myGarage) : null;
        this.lion = toCopy.lion != null ? new SsoLion(toCopy.lion) : null;
        this.goPlus = toCopy.goPlus != null ? new SsoGoPlus(toCopy.goPlus) : null;
        this.partners = toCopy.partners != null ? new SsoPartners(toCopy.partners) : null;
    }

    /**
     * 0 until ORMLite has stored the account.
     */
    public int getGeneratedId()
    {
        return generatedId;
    }

    public String getAccessToken()
    {
        return accessToken;
    }

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public String getRefreshToken()
    {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken)
    {
        this.refreshToken = refreshToken;
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    /**
     * The general user id is carried by the profile; null when there is no profile.
     */
    public String getGeneralUserId()
    {
        // For example, an account read without a profile section gives null here, so callers must
        // handle null.
        return profile != null ? profile.getGeneralUserId() : null;
    }

    /**
     * True when the account holds a payments section, that is, a payments account was created
     * for it.
     */
    public boolean hasPaymentsData()
    {
        return payments != null;
    }

    public SsoProfile getProfile()
    {
        return profile;
    }

    /**
     * Stores the given object itself, not a copy, so later changes to it also show in this
     * account. The other section setters behave the same way.
     */
    public void setProfile(SsoProfile profile)
    {
        this.profile = profile;
    }

    public SsoDrive getDrive()
    {
        return drive;
    }

    public void setDrive(SsoDrive drive)
    {
        this.drive = drive;
    }

    public SsoMarket getMarket()
    {
        return market;
    }

    public void setMarket(SsoMarket market)
    {
        this.market = market;
    }

    public SsoLoyalty getLoyalty()
    {
        return loyalty;
    }

    public void setLoyalty(SsoLoyalty loyalty)
    {
        this.loyalty = loyalty;
    }

    public SsoPayments getPayments()
    {
        return payments;
    }

    public void setPayments(SsoPayments payments)
    {
        // Passing null here makes hasPaymentsData return false.
        this.payments = payments;
    }

    public SsoConsents getConsents()
    {
        return consents;
    }

    public void setConsents(SsoConsents consents)
    {
        this.consents = consents;
    }

    public SsoMyGarage getMyGarage()
    {
        return myGarage;
    }

    public void setMyGarage(SsoMyGarage myGarage)
    {
        this.myGarage = myGarage;
    }

    public SsoLion getLion()
    {
        return lion;
    }

    public void setLion(SsoLion lion)
    {
        this.lion = lion;
    }

    public SsoGoPlus getGoPlus()
    {
        return goPlus;
    }

    public void setGoPlus(SsoGoPlus goPlus)
    {
        this.goPlus = goPlus;
    }

    public SsoPartners getPartners()
    {
        return partners;
    }

    public void setPartners(SsoPartners partners)
    {
        this.partners = partners;
    }
}
