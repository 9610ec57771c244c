/*
 * Represents one of the user's vehicles, exchanged with the remote API through Gson and kept
 * locally by ORMLite in a row keyed by robbinsId. It links to a catalogue Vehicle: the constructor
 * copies make, model and model id from it, and setVehicle copies the model id. It owns a foreign
 * collection of RobbinsReminder rows that ORMLite loads eagerly, ordered by expiry date. Transient
 * fields stay out of JSON and hold local state such as the selected flag, a local picture and
 * action flags. Equality and hashing use only robbinsId.
 */
package com.cynovia.common.model.robbins;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.model.vehicle.Application;
import com.cynovia.common.model.vehicle.Product;
import com.cynovia.common.model.vehicle.Vehicle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Model class for vehicles of Robbins Api.
 */
@DatabaseTable
public class RobbinsVehicle {

    /**
     * Each constant equals the columnName on its field below; renaming one side alone leaves them
     * naming different columns.
     */
    public static final String PERSONAL_NAME_COLUMN_NAME = "personalisedName";
    public static final String MODEL_NAME_COLUMN_NAME = "modelName";
    public static final String MAKE_NAME_COLUMN_NAME = "makeName";
    public static final String ID_COLUMN_NAME = "robbinsId";
    public static final String DATE_COLUMN_NAME = "lastVisitedDate";

    @DatabaseField
    private transient Boolean selectedVehicle = false;

    @DatabaseField
    private transient String localPicture;

    /**
     * Sent in JSON as the type tag but has no DatabaseField, so it is never stored.
     */
    @SerializedName("odata.type")
    private final String odataType = "Robbins.DataModel.VehiclesV2";

    /**
     * Primary key column robbinsId, filled from the API's Id; equals and hashCode depend only on
     * this value.
     */
    @SerializedName("Id")
    @DatabaseField(columnName = ID_COLUMN_NAME, id = true)
    private String robbinsId;

    @SerializedName("ImageUrl")
    @DatabaseField
    private String imageUrl;

    @DatabaseField
    private transient Boolean doUpdateAction = false;

    @DatabaseField
    private transient Boolean doCreateAction = false;

    @DatabaseField
    private transient Boolean doDeleteAction = false;

    @DatabaseField
    private transient Boolean notExistingInBackend = false;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private transient Vehicle vehicle;

    /**
     * Eager, so ORMLite fills the collection whenever the vehicle is read, ordered by the reminder
     * expiryDate column. It includes reminders flagged deleted, which getReminderList filters out.
     */
    @SerializedName("Reminders")
    @ForeignCollectionField(eager = true, orderColumnName = RobbinsReminder.EXPIRY_DATE_COLUMN_NAME)
    private Collection<RobbinsReminder> reminderList;

    @SerializedName("MissingVehicleFlag")
    @DatabaseField
    private Boolean missingVehicleFlag;

    @SerializedName("RegistrationPlate")
    @DatabaseField
    private String registrationPlate;

    @SerializedName("Engine_size")
    @DatabaseField
    private String engineSize;

    @SerializedName("Family")
    @DatabaseField
    private String family;

    @SerializedName("Family_Group")
    @DatabaseField
    private String familyGroup;

    @SerializedName("Fuel_Type")
    @DatabaseField
    private String fuelType;

    @SerializedName("Make")
    @DatabaseField(columnName = MAKE_NAME_COLUMN_NAME)
    private String makeName;

    @SerializedName("Model")
    @DatabaseField(columnName = MODEL_NAME_COLUMN_NAME)
    private String modelName;

    @SerializedName("OatsModelId")
    @DatabaseField
    private String modelId;

    @SerializedName("PersonalisedName")
    @DatabaseField(columnName = PERSONAL_NAME_COLUMN_NAME)
    private String personalisedName;

    @SerializedName("Year")
    @DatabaseField
    private String year;

    @SerializedName("Series")
    @DatabaseField
    private String series;

    /**
     * JSON only: without a DatabaseField it is not stored, so a vehicle read from the table has
     * deleted null.
     */
    @SerializedName("Deleted")
    private Boolean deleted;

    @SerializedName("LastVisited")
    @DatabaseField(columnName = DATE_COLUMN_NAME)
    private Date lastVisitedDateTime;

    public RobbinsVehicle() {
    }

    /**
     * vehicle must be non-null, since its manufacturer, model and id are read at once. The new
     * vehicle starts not deleted, with an empty reminder list and no robbinsId.
     */
    public RobbinsVehicle(Vehicle vehicle, String localPicture, Boolean missingVehicleFlag, String registrationPlate) {
        this.vehicle = vehicle;
        this.makeName = vehicle.getManufacturer();
        this.modelName = vehicle.getModel();
        this.modelId = vehicle.getId();
        this.deleted = false;
        // Subtracts the default zone's raw offset, which ignores daylight saving, from the current
        // time. With a raw offset of +2 hours, the stored instant is 7,200,000 ms before now, so
        // when formatted in the default zone it reads as the current UTC wall time.
        int offset = TimeZone.getDefault().getRawOffset();
        this.lastVisitedDateTime = new Date(System.currentTimeMillis() - offset);
        this.reminderList = new ArrayList<RobbinsReminder>();
        this.localPicture = localPicture;
        this.missingVehicleFlag = missingVehicleFlag;
        this.registrationPlate = registrationPlate;
    }

    /**
     * Compares only robbinsId, so two vehicles whose ids are both null are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        RobbinsVehicle other = (RobbinsVehicle) obj;
        if (robbinsId == null) {
            if (other.robbinsId != null)
                return false;
        } else if (!robbinsId.equals(other.robbinsId))
            return false;
        return true;
    }

    
    /**
     * Returns a new list of every reminder whose deleted is not TRUE, so null counts as present;
     * the result is empty, never null, when no collection is set. Adding to or removing from the
     * result leaves the stored collection unchanged, though the reminder objects themselves are
     * shared.
     */
    public List<RobbinsReminder> getReminderList() {
        List<RobbinsReminder> reminders = new ArrayList<RobbinsReminder>();
        if (reminderList != null) {
            for (RobbinsReminder reminder : reminderList) {
                if (!Boolean.TRUE.equals(reminder.getDeleted())) {
                    reminders.add(reminder);
                }
            }
        }
        return reminders;
    }

    /**
     * The argument is unboxed, so null throws NullPointerException after the field is set. TRUE
     * also clears modelId; FALSE leaves it as is.
     */
    public void setMissingVehicleFlag(Boolean missingVehicleFlag) {
        this.missingVehicleFlag = missingVehicleFlag;
        if (missingVehicleFlag) {
            this.modelId =null;
        }
    }

    /**
     * A non-null vehicle replaces modelId with its id; passing null unlinks the vehicle but keeps
     * the old modelId. Make and model names are not refreshed here, unlike in the constructor.
     */
    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        if (vehicle != null) {
            this.modelId = vehicle.getId();
        }
    }    
    
    /**
     * Copies fields into a new vehicle rather than calling super.clone, so the declared exception
     * is never thrown. selectedVehicle and notExistingInBackend are not copied and start as false.
     * reminderList, vehicle and lastVisitedDateTime are shared by reference, so changing the
     * clone's reminder collection also changes this one's.
     */
    @Override
    public RobbinsVehicle clone() throws CloneNotSupportedException {
        RobbinsVehicle other = new RobbinsVehicle();
        other.setRobbinsId(robbinsId);
        other.doCreateAction = doCreateAction;
        other.deleted = deleted;
        other.doDeleteAction = doDeleteAction;
        other.doUpdateAction = doUpdateAction;
        other.engineSize = engineSize;
        other.family = family;
        other.familyGroup = familyGroup;
        other.fuelType = fuelType;
        other.imageUrl = imageUrl;
        other.lastVisitedDateTime = lastVisitedDateTime;
        other.localPicture = localPicture;
        other.makeName = makeName;
        other.missingVehicleFlag = missingVehicleFlag;
        other.modelId = modelId;
        other.modelName = modelName;
        other.personalisedName = personalisedName;
        other.registrationPlate = registrationPlate;
        other.reminderList = reminderList;
        other.series = series;
        other.vehicle = vehicle;
        other.year = year;
        return other;
    }

    /**
     * Returns the transient action flag as stored, false unless set; the same holds for the two
     * methods below.
     */
    public Boolean doCreateAction() {
        return doCreateAction;
    }

    public Boolean doDeleteAction() {
        return doDeleteAction;
    }

    public Boolean doUpdateAction() {
        return doUpdateAction;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getEngineSize() {
        return engineSize;
    }

    public String getFamily() {
        return family;
    }

    public String getFamilyGroup() {
        return familyGroup;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getLastVisitedDateTime() {
        return lastVisitedDateTime;
    }

    public String getLocalPicture() {
        return localPicture;
    }

    public String getMakeName() {
        return makeName;
    }

    public Boolean getMissingVehicleFlag() {
        return missingVehicleFlag;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public Boolean getNotExistingInBackend() {
        return notExistingInBackend;
    }

    /**
     * Reads the name of the first product of the vehicle's first application. Any exception on the
     * way, such as a null vehicle, an empty list or a failed cast, yields null instead.
     */
    public String getOilName() {
        try {
            Application application = (Application) vehicle.getApplication().get(0);
            Product product = (Product) application.getProducts().get(0);
            return product.getName();
        } catch (Exception e) {
            return null;
        }
    }

    public String getPersonalisedName() {
        return personalisedName;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public String getRobbinsId() {
        return robbinsId;
    }

    public String getSeries() {
        return series;
    }

    /**
     * Prefers personalisedName when it is neither null nor empty; otherwise returns makeName,
     * which may itself be null. With personalisedName empty and make X, the result is X.
     */
    public String getShowName() {
        if (!TextUtils.isEmpty(personalisedName)) {
            return personalisedName;
        } else {
            return makeName;
        }
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public String getYear() {
        return year;
    }

    /**
     * Uses only robbinsId, matching equals; a null id hashes to 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((robbinsId == null) ? 0 : robbinsId.hashCode());
        return result;
    }

    public Boolean isSelectedVehicle() {
        return selectedVehicle;
    }

    public void setDoCreateAction(Boolean doCreateAction) {
        this.doCreateAction = doCreateAction;
    }

    public void setDoDeleteAction(Boolean doDeleteAction) {
        this.doDeleteAction = doDeleteAction;
    }

    public void setDoUpdateAction(Boolean doUpdateAction) {
        this.doUpdateAction = doUpdateAction;
    }

    public void setEngineSize(String engineSize) {
        this.engineSize = engineSize;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setFamilyGroup(String familyGroup) {
        this.familyGroup = familyGroup;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastVisitedDateTime(Date lastVisitedDateTime) {
        this.lastVisitedDateTime = lastVisitedDateTime;
    }

    public void setLocalPicture(String localPicture) {
        this.localPicture = localPicture;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setNotExistingInBackend(Boolean notExistingInBackend) {
        this.notExistingInBackend = notExistingInBackend;
    }

    public void setPersonalisedName(String personalisedName) {
        this.personalisedName = personalisedName;
    }

    public void setRegistrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }

    /**
     * Stores the given collection as is, without copying; getReminderList still skips reminders
     * flagged deleted.
     */
    public void setReminderList(Collection<RobbinsReminder> reminderList) {
        this.reminderList = reminderList;
    }

    public void setRobbinsId(String robbinsId) {
        this.robbinsId = robbinsId;
    }

    public void setSelectedVehicle(Boolean selectedVehicle) {
        this.selectedVehicle = selectedVehicle;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setYear(String year) {
        this.year = year;
    }

}
