/*
 * Represents one consent flag of an anonymous user, such as acceptance of a given terms or privacy
 * version, read from the TermsAndConditionsV2 JSON list and stored by ORMLite as a row with a
 * generated key. Each row references its owning user, which lets that user's eager flags
 * collection find it. getTypeAsFlagTypeEnum turns the raw type and version strings into a
 * RobbinsFlagEnum constant.
 */
package com.cynovia.common.model.robbins;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
@SuppressWarnings("PMD")
public class RobbinsFlag {
    /**
     * The backend id is kept in a column named "id", but it is not the table key; generatedId is.
     */
    @SerializedName("Id")
    @DatabaseField(columnName = "id")
    private String backendId;
    /**
     * Requires a non-null type. BANNER_OFFERS and PERSONALISED_OFFERS share the value
     * PersonalisedOffers, and fromString would always return PERSONALISED_OFFERS, so the version
     * decides. When type and version are both "PersonalisedOffers", the result is BANNER_OFFERS,
     * which matches the bare version getVersion builds for banners. Any other version gives
     * PERSONALISED_OFFERS. All other types go through fromString, which returns null for an
     * unknown name.
     */
    public RobbinsFlagEnum getTypeAsFlagTypeEnum(){
        if (type.equals("PersonalisedOffers") && version.equals("PersonalisedOffers")){
            return RobbinsFlagEnum.BANNER_OFFERS;
        } else if (type.equals("PersonalisedOffers")){
            return RobbinsFlagEnum.PERSONALISED_OFFERS;
        } else {
            return RobbinsFlagEnum.fromString(type);
        }
    }
    @DatabaseField(generatedId = true)
    private Integer generatedId;
    @SerializedName("odata.metadata")
    @DatabaseField
    private String metadata;

    /**
     * New flag objects start marked as up to date, and a JSON body without this key leaves it
     * true.
     */
    @DatabaseField
    private Boolean upToDate = true;

    /**
     * {@link RobbinsAnonymousUser} to which this flag belongs.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true,
            foreignAutoRefresh = true)
    private RobbinsAnonymousUser anonymousUser;

    /**
     * Plain user id from the JSON key GeneralUserId, stored apart from the anonymousUser foreign
     * reference; this class does not keep the two in step.
     */
    @SerializedName("GeneralUserId")
    @DatabaseField
    private String anonymousUserId;

    @SerializedName("Market")
    @DatabaseField()
    private String market;

    @SerializedName("Type")
    @DatabaseField
    private String type;

    @SerializedName("Version")
    @DatabaseField
    private String version;

    @SerializedName("Accepted")
    @DatabaseField
    private Boolean accepted;

    @SerializedName("AcceptedDateTime")
    @DatabaseField
    private Date acceptedDateTime;



    @Override
    public String toString() {
        return "RobbinsFlag [generatedId=" + generatedId + " version=" +
                version + ", accepted=" +
                accepted + " type=" + type + "]";
    }

    public Boolean getAccepted() {
        return accepted;
    }

    public Date getAcceptedDateTime() {
        return acceptedDateTime;
    }

    public RobbinsAnonymousUser getAnonymousUser() {
        return anonymousUser;
    }

    public String getAnonymousUserId() {
        return anonymousUserId;
    }

    public String getBackendId() {
        return backendId;
    }

    public Integer getGeneratedId() {
        return generatedId;
    }

    public String getMarket() {
        return market;
    }

    public String getMetadata() {
        return metadata;
    }

    public String getType() {
        return type;
    }

    public Boolean getUpToDate() {
        return upToDate;
    }

    public String getVersion() {
        return version;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public void setAcceptedDateTime(Date acceptedDateTime) {
        this.acceptedDateTime = acceptedDateTime;
    }

    public void setAnonymousUser(RobbinsAnonymousUser anonymousUser) {
        this.anonymousUser = anonymousUser;
    }

    public void setAnonymousUserId(String anonymousUserId) {
        this.anonymousUserId = anonymousUserId;
    }

    public void setBackendId(String backendId) {
        this.backendId = backendId;
    }

    public void setGeneratedId(Integer generatedId) {
        this.generatedId = generatedId;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpToDate(Boolean upToDate) {
        this.upToDate = upToDate;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
