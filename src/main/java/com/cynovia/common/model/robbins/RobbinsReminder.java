/*
 * Holds one vehicle reminder. Gson maps it to and from the remote API's JSON names, and ORMLite
 * stores it as a table row keyed by the API id. Fields marked transient are skipped by Gson, so
 * the action flags, display name, icon and banner links, sort order and parent vehicle never
 * appear in JSON. Each reminder points at its RobbinsVehicle through a foreign field, and the
 * vehicle uses that link to load its reminders as a collection ordered by expiry date. Equality
 * ignores the id and compares only reminder type and vehicle id.
 */
package com.cynovia.common.model.robbins;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * Model class for reminder of Robbins Api.
 */
@DatabaseTable
public class RobbinsReminder implements Cloneable {

    /**
     * Kept equal to the columnName given on expiryDate, because RobbinsVehicle orders its reminder
     * collection by this constant.
     */
    public static final String EXPIRY_DATE_COLUMN_NAME = "expiryDate";
    /**
     * Must match the columnName on sortOrder below, since both name the same column.
     */
    public static final String SORT_ORDER_COLUMN_NAME = "sortOrder";

    @SerializedName("Cost")
    @DatabaseField
    private String cost;

    @SerializedName("ExpiryDate")
    @DatabaseField(columnName = EXPIRY_DATE_COLUMN_NAME)
    private Date expiryDate;

    /**
     * Primary key of the table, taken from the API's Id.
     */
    @SerializedName("Id")
    @DatabaseField(id = true)
    private String id;

    @SerializedName("LastModified")
    @DatabaseField
    private Date lastModified;

    @SerializedName("LiveFlag")
    @DatabaseField
    private Boolean liveFlag;

    @SerializedName("ProcessedDate")
    @DatabaseField
    private Date processedDate;

    @SerializedName("ReminderType_Id")
    @DatabaseField
    private Integer reminderType;

    @SerializedName("sort_order")
    @DatabaseField(columnName = SORT_ORDER_COLUMN_NAME)
    private transient Integer sortOrder;

    @SerializedName("Vehicle_Id")
    @DatabaseField
    private String vehicleId;

    /**
     * Starts false so a new reminder counts as present; RobbinsVehicle.getReminderList drops
     * reminders where this is TRUE and keeps those where it is null.
     */
    @SerializedName("Deleted")
    @DatabaseField
    private Boolean deleted = false;

    /**
     * Constant type tag written into outgoing JSON under odata.type; being final and initialised,
     * it is the same for every instance.
     */
    @SerializedName("odata.type")
    @DatabaseField
    private final String odataType = "Robbins.DataModel.Reminder";

    /**
     * The four do...Action flags are transient, so Gson neither writes nor reads them; they live
     * only in the local table and start as false.
     */
    @DatabaseField
    private transient Boolean doUpdateAction = false;

    @DatabaseField
    private transient Boolean doCreateAction = false;

    @DatabaseField
    private transient Boolean doDeleteAction = false;

    @DatabaseField
    private transient Boolean doMarkAsDoneAction = false;

    @DatabaseField
    private transient String name;

    @DatabaseField
    private transient String iconUrl;

    /**
     * Parent row. On save, foreignAutoCreate inserts the vehicle if it has no row yet. On read,
     * foreignAutoRefresh loads the vehicle's full fields. RobbinsVehicle's reminder collection is
     * found through this column.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private transient RobbinsVehicle robbinsVehicle;

    @DatabaseField
    private transient String bannerImageUrl;

    @DatabaseField
    private transient String bannerUrl;

    public RobbinsReminder() {
    }

    /**
     * Two reminders are equal when reminderType and vehicleId match, with null matching null; id
     * and dates are ignored. A reminder with id a, type 3 and vehicle v1 therefore equals one with
     * id b, type 3 and vehicle v1.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        RobbinsReminder other = (RobbinsReminder) obj;
        if (reminderType == null) {
            if (other.reminderType != null)
                return false;
        } else if (!reminderType.equals(other.reminderType))
            return false;
        if (vehicleId == null) {
            if (other.vehicleId != null)
                return false;
        } else if (!vehicleId.equals(other.vehicleId))
            return false;
        return true;
    }

    /**
     * Built from the same two fields as equals, so equal reminders hash alike. With both fields
     * null the result is 31 * (31 * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((reminderType == null) ? 0 : reminderType.hashCode());
        result = prime * result + ((vehicleId == null) ? 0 : vehicleId.hashCode());
        return result;
    }

    /**
     * Clears only expiry date and cost; id, type, vehicle and action flags stay as they were.
     */
    public void reset() {
        expiryDate = null;
        cost = null;
    }

    /**
     * Builds a new reminder by copying fields one by one rather than calling super.clone, so the
     * declared exception is never thrown here. deleted and sortOrder are not copied and take their
     * defaults, false and null. The Date objects and the linked RobbinsVehicle are shared by
     * reference with this instance, not duplicated.
     */
    @Override
    public RobbinsReminder clone() throws CloneNotSupportedException {
        RobbinsReminder other = new RobbinsReminder();
        other.setId(id);
        other.setVehicleId(vehicleId);
        other.setReminderType(reminderType);
        other.setCost(getCost());
        other.setExpiryDate(expiryDate);
        other.setIconUrl(iconUrl);
        other.setLastModified(lastModified);
        other.setLiveFlag(liveFlag);
        other.setName(name);
        other.setProcessedDate(processedDate);
        other.setRobbinsVehicle(robbinsVehicle);
        other.setDoUpdateAction(doUpdateAction);
        other.setDoCreateAction(doCreateAction);
        other.setDoDeleteAction(doDeleteAction);
        other.setDoMarkAsDoneAction(doMarkAsDoneAction);
        other.setBannerImageUrl(bannerImageUrl);
        other.setBannerUrl(bannerUrl);

        return other;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCost() {
        return cost;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public Boolean getDoCreateAction() {
        return doCreateAction;
    }

    public Boolean getDoDeleteAction() {
        return doDeleteAction;
    }

    public Boolean getDoMarkAsDoneAction() {
        return doMarkAsDoneAction;
    }

    public Boolean getDoUpdateAction() {
        return doUpdateAction;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public Boolean getLiveFlag() {
        return liveFlag;
    }

    public String getName() {
        return name;
    }

    public Date getProcessedDate() {
        return processedDate;
    }

    public Integer getReminderType() {
        return reminderType;
    }

    public RobbinsVehicle getRobbinsVehicle() {
        return robbinsVehicle;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setDoCreateAction(Boolean doCreateAction) {
        this.doCreateAction = doCreateAction;
    }

    public void setDoDeleteAction(Boolean doDeleteAction) {
        this.doDeleteAction = doDeleteAction;
    }

    public void setDoMarkAsDoneAction(Boolean doMarkAsDoneAction) {
        this.doMarkAsDoneAction = doMarkAsDoneAction;
    }

    public void setDoUpdateAction(Boolean doUpdateAction) {
        this.doUpdateAction = doUpdateAction;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public void setLiveFlag(Boolean liveFlag) {
        this.liveFlag = liveFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcessedDate(Date processedDate) {
        this.processedDate = processedDate;
    }

    public void setReminderType(Integer reminderType) {
        this.reminderType = reminderType;
    }

    public void setRobbinsVehicle(RobbinsVehicle robbinsVehicle) {
        this.robbinsVehicle = robbinsVehicle;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

}
