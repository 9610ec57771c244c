/*
 * Models one anonymous user both as a Gson target for backend JSON and as an ORMLite table row
 * keyed by the user Id. Scalar fields map to columns, and the settings object is a foreign row
 * loaded along with the user. Devices, flags, applications and motorist types are eager foreign
 * collections, filled whenever the user is queried. Stations come only from JSON and have no
 * column. Collection getters return fresh list copies, so changing a result leaves the stored
 * collection untouched, while addFlag, setDevice and the setters extend or replace the collections
 * directly.
 */
package com.cynovia.common.model.robbins;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;
import com.cynovia.common.service.robbins.stations.RobbinsStation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Identifies an anonymous user.
 */
@DatabaseTable
public class RobbinsAnonymousUser extends RobbinsGuidBaseParam {

    /**
     * The column default TRUE applies only to rows written without a value; in memory a null still
     * reads as disabled through areCollectBadgesEnabled.
     */
    @SerializedName("CollectBadges")
    @DatabaseField(columnName = "collectBadges", defaultValue = "TRUE")
    private Boolean collectBadges;

    @DatabaseField
    private Boolean upToDate;

    /**
     * Both constructors set this to false, so a user deserialized through the no-argument
     * constructor stays false when the JSON has no matching key.
     */
    @DatabaseField
    private Boolean isFake;

    public RobbinsAnonymousUser() {
        this.isFake = false;
    }

    /**
     * Appends to the existing collection, or first creates a list when none was set, so the first
     * flag added to a fresh user never meets a null collection.
     */
    public void addFlag(RobbinsFlag flag){
        if (flags != null){
            flags.add(flag);
        } else {
            flags = new ArrayList<>();
            flags.add(flag);
        }
    }

    public List<RobbinsStation> getStations() {
        if (stations != null) {
            return new ArrayList<>(stations);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Replaces every device with a list holding just this one; passing null leaves an empty list
     * rather than null.
     */
    public void setDevice(RobbinsDevice device) {
        this.devices = new ArrayList<>();
        if (device != null) {
            devices.add(device);
        }
    }

    /**
     * Writes "Id: <id>" and then one "\nDevice: <deviceId>" per device, so id "a" with one device
     * "d" gives "Id: a\n\nDevice: d"; with no devices only the id line is written.
     */
    public String toPrettyString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Id: " + id).append("\n");

        if (devices != null) {
            for (RobbinsDevice device : devices) {
                stringBuilder.append("\nDevice: " + device.getDeviceId());
            }
        }

        return stringBuilder.toString();
    }


    @SerializedName("odata.metadata")
    @DatabaseField
    private String metadata;

    @SerializedName("Id")
    @DatabaseField(id = true)
    private String id;

    @SerializedName("EuroCardId")
    @DatabaseField
    private String euroCardId;

    @SerializedName("AccountId")
    @DatabaseField
    private String accountId;

    @SerializedName("Active")
    @DatabaseField
    private Boolean active;

    /**
     * Date and time when the user record was created.
     */
    @SerializedName("CreatedDateTime")
    @DatabaseField
    private Date createdDateTime;

    /**
     * Date and time when the user last visited.
     */
    @SerializedName("LastVisitedDateTime")
    @DatabaseField
    private Date lastVisitedDateTime;

    @SerializedName("Region_Id")
    @DatabaseField
    private String regionId;

    /**
     * Stored as a reference to a settings row; foreignAutoRefresh loads the full settings object
     * whenever the user is read.
     */
    @SerializedName("GeneralUserSetting")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private RobbinsAnonymousUserSettings anonymousUserSetting;

    /**
     * ORMLite fills this from device rows that reference this user each time the user is loaded.
     */
    @ForeignCollectionField(eager = true)
    @SerializedName("Devices")
    private Collection<RobbinsDevice> devices;

    /**
     * Has no database annotation, so stations arrive only through JSON and are not restored when
     * the user is read back from the database.
     */
    @SerializedName("Locations")
    private Collection<RobbinsStation> stations;

    @SerializedName("Market")
    @DatabaseField
    private String market;

    /**
     * Filled from the JSON key TermsAndConditionsV2 and, in the database, from flag rows whose
     * anonymousUser column points at this user.
     */
    @ForeignCollectionField(eager = true)
    @SerializedName("TermsAndConditionsV2")
    private Collection<RobbinsFlag> flags;

    @ForeignCollectionField(eager = true)
    @SerializedName("UserApplications")
    private Collection<RobbinsUserApplication> userApplications;

    @ForeignCollectionField(eager = true)
    @SerializedName("UserMotoristTypes")
    private Collection<RobbinsUserType> userMotoristTypes;

    /**
     * The guid goes to the base class; the collection fields stay null until set, and the getters
     * turn null into empty lists.
     */
    public RobbinsAnonymousUser(String guid, String metadata, String id, String euroCardId, String accountId, Boolean active, Date createdDateTime, Date lastVisitedDateTime, String regionId, String market, RobbinsAnonymousUserSettings anonymousUserSetting) {
        super(guid);
        this.metadata = metadata;
        this.id = id;
        this.euroCardId = euroCardId;
        this.accountId = accountId;
        this.active = active;
        this.createdDateTime = createdDateTime;
        this.lastVisitedDateTime = lastVisitedDateTime;
        this.regionId = regionId;
        this.anonymousUserSetting = anonymousUserSetting;
        this.market = market;
        this.isFake = false;
    }

    public Boolean areCollectBadgesEnabled() {
        return collectBadges != null && collectBadges;
    }

    public void setCollectBadgesEnabled(boolean enabled) {
        collectBadges = enabled;
    }

    public String getAccountId() {
        return accountId;
    }

    public Boolean getActive() {
        return active;
    }

    public RobbinsAnonymousUserSettings getAnonymousUserSetting() {
        return anonymousUserSetting;
    }

    public Date getCreatedDateTime() {
        return createdDateTime;
    }

    /**
     * Returns a copy, and an empty list rather than null when no devices were loaded; the other
     * collection getters follow the same pattern.
     */
    public List<RobbinsDevice> getDevices() {
        return devices != null ? new ArrayList<>(devices) : new ArrayList<>();
    }

    public String getEuroCardId() {
        return euroCardId;
    }

    public List<RobbinsFlag> getFlags() {
        return flags != null ? new ArrayList<>(flags) : new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public Boolean getIsFake() {
        return isFake;
    }

    public Date getLastVisitedDateTime() {
        return lastVisitedDateTime;
    }

    public String getMarket() {
        return market;
    }

    public String getMetadata() {
        return metadata;
    }

    public String getRegionId() {
        return regionId;
    }

    public Boolean getUpToDate() {
        return upToDate;
    }

    public List<RobbinsUserApplication> getUserApplications() {
        return userApplications != null ? new ArrayList<>(userApplications) : new ArrayList<>();
    }

    public List<RobbinsUserType> getUserMotoristTypes() {
        return userMotoristTypes != null ? new ArrayList<>(userMotoristTypes) : new ArrayList<>();
    }

    public void setAnonymousUserSetting(RobbinsAnonymousUserSettings anonymousUserSetting) {
        this.anonymousUserSetting = anonymousUserSetting;
    }

    public void setEuroCardId(String euroCardId) {
        this.euroCardId = euroCardId;
    }

    public void setFlags(Collection<RobbinsFlag> flags) {
        this.flags = flags;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFake(Boolean isFake) {
        this.isFake = isFake;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setStations(List<RobbinsStation> stations) {
        this.stations = stations;
    }

    public void setUpToDate(Boolean upToDate) {
        this.upToDate = upToDate;
    }

    public void setUserMotoristTypes(List<RobbinsUserType> userMotoristTypes) {
        this.userMotoristTypes = userMotoristTypes;
    }

    @Override
    public String toString() {
        return "RobbinsAnonymousUser [id=" + id + ", accountId=" + accountId + ", devices=" + devices + "]";
    }
}
