package com.cynovia.common.model.vehicle;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.model.vehiclesearch.VehicleSearchCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The Vehicle object.
 */

@DatabaseTable
public class Vehicle extends VehicleSearchCategory {

    /**
     * The app notes.
     */
    @SerializedName("app_note")
    @ForeignCollectionField(eager = true)
    private Collection<AppNote> appNotes;

    /**
     * The applications of a vehicle.
     */
    @ForeignCollectionField(eager = true, maxEagerLevel = 4, orderColumnName = Application.BACKEND_ID_COLUMN_NAME)
    private Collection<Application> application;

    /**
     * The capacity unit.
     */
    @SerializedName("capacity_unit")
    @DatabaseField
    private String capacityUnit;
    
    /**
     * The change intervals
     */
    @SerializedName("change_intervals")
    @ForeignCollectionField(eager = true)
    private Collection<ChangeInterval> changeIntervals;

    /**
     * The cxid.
     */
    @DatabaseField
    private String cxid;

    /**
     * The display name long.
     */
    @SerializedName("display_name_long")
    @DatabaseField
    private String displayNameLong;

    /**
     * The display name short.
     */
    @SerializedName("display_name_short")
    @DatabaseField
    private String displayNameShort;

    /**
     * The display year.
     */
    @SerializedName("display_year")
    @DatabaseField
    private String displayYear;

    /**
     * The equipment note.
     */
    @SerializedName("equipment_note")
    @ForeignCollectionField(eager = true)
    private Collection<EquipmentNote> equipmentNotes;

    /**
     * The family.
     */
    @SerializedName("family_text")
    @DatabaseField
    private String family;

    /**
     * The family group.
     */
    @SerializedName("familygroup_text")
    @DatabaseField
    private String familyGroup;

    /**
     * The family original.
     */
    @SerializedName("family_original")
    @DatabaseField
    private String familyOriginal;

    /**
     * The family original group.
     */
    @SerializedName("familygroup_original")
    @DatabaseField
    private String familyOriginalGroup;

    /**
     * The fuel type.
     */
    @SerializedName("fueltype")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FuelType fuelType;

    /**
     * The guid.
     */
    @DatabaseField
    private String guid;

    /**
     * The id.
     */
    @DatabaseField(id = true)
    private String id;

    /**
     * The image url.
     */
    @DatabaseField
    private String image;

    /**
     * The manufacturer.
     */
    @DatabaseField
    private String manufacturer;

    /**
     * The manufacturer original.
     */
    @SerializedName("manufacturer_original")
    @DatabaseField
    private String manufacturerOriginal;

    /**
     * The model.
     */
    @DatabaseField
    private String model;

    /**
     * The model original.
     */
    @SerializedName("model_original")
    @DatabaseField
    private String modelOriginal;

    /**
     * The series.
     */
    @ForeignCollectionField(eager = true)
    private Collection<Series> series;

    /**
     * The yearfrom.
     */
    @SerializedName("yearfrom")
    @DatabaseField
    private String yearFrom;

    /**
     * The yearto.
     */
    @SerializedName("yearto")
    @DatabaseField
    private String yearTo;

    /**
     * The Constant serialVersionUID.
     */
    private static final long serialVersionUID = 3948008122683732497L;

    /**
     * Instantiates a new vehicle.
     */
    public Vehicle() {
    }

    /**
     * Two vehicles are equal when their ids are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Only the id takes part in equality. Two instances with null ids are equal, matching
        // hashCode.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact class is compared, so a subclass instance never equals a Vehicle.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Vehicle other = (Vehicle) obj;
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equals(other.id)) {
            return false;
        }
        return true;
    }

    /**
     * Gets the application notes.
     *
     * @return the application notes
     */
    public List<AppNote> getAppNotes() {
        if (appNotes != null) {
            return new ArrayList<AppNote>(appNotes);
        }
        return null;
    }

    /**
     * Gets the application.
     * 
     * @return the application
     */
    public List<Application> getApplication() {
        // This returns a detached copy, ordered by the application backend id column, or null when
        // it was never loaded.
        if (application != null) {
            return new ArrayList<Application>(application);
        }
        return null;
    }

    /**
     * Gets the change intervals.
     * 
     * @return the change intervals
     */
    public List<ChangeInterval> getChangeIntervals() {
        if (changeIntervals != null) {
            return new ArrayList<ChangeInterval>(changeIntervals);
        }
        return null;
    }

    /**
     * Gets the equipment notes.
     *
     * @return the equipment notes
     */
    public List<EquipmentNote> getEquipmentNotes() {
        if (equipmentNotes != null) {
            return new ArrayList<EquipmentNote>(equipmentNotes);
        }
        return null;
    }

    /**
     * Gets the oil image url.
     * Convenience method.
     * 
     * @return the oil image url
     */
    public String getOilImageUrl() {
        // getRecommendedProduct runs the query chain twice. Both calls see the same data unless
        // the collections change in between.
        return getRecommendedProduct() != null ? getRecommendedProduct().getImageUrl() : null;
    }

    /**
     * Gets the oil name.
     * Convenience method.
     * 
     * @return the oil name
     */
    public String getOilName() {
        return getRecommendedProduct() != null ? getRecommendedProduct().getName() : null;
    }

    /**
     * Gets the series.
     * 
     * @return the series
     */
    public List<Series> getSeries() {
        if (series != null) {
            return new ArrayList<Series>(series);
        }
        return null;
    }

    /**
     * Instantiates a new vehicle.
     *
     * @param manufacturer
     *            the manufacturer
     * @param model
     *            the model
     */
    public Vehicle(String manufacturer, String model) {
        // The model name also fills the long display name, so getName returns the model for
        // vehicles built this way.
        setManufacturer(manufacturer);
        setDisplayNameLong(model);
        setModel(model);
    }

    /**
     * Gets the capacity unit.
     * 
     * @return the capacityUnit
     */
    public String getCapacityUnit() {
        return capacityUnit;
    }

    /**
     * Gets the cxid.
     * 
     * @return the cxid
     */
    public String getCxid() {
        return cxid;
    }

    /**
     * Gets the display name long.
     * 
     * @return the displayNameLong
     */
    public String getDisplayNameLong() {
        return displayNameLong;
    }

    /**
     * Gets the display name short.
     * 
     * @return the displayNameShort
     */
    public String getDisplayNameShort() {
        return displayNameShort;
    }

    /**
     * Gets the display year.
     * 
     * @return the displayYear
     */
    public String getDisplayYear() {
        return displayYear;
    }

    /**
     * Gets the family.
     * 
     * @return the family
     */
    public String getFamily() {
        return family;
    }

    /**
     * Gets the familygroup_text.
     * 
     * @return the familyGroup
     */
    public String getFamilyGroup() {
        return familyGroup;
    }

    /**
     * Gets the family_original.
     * 
     * @return the familyOriginal
     */
    public String getFamilyOriginal() {
        return familyOriginal;
    }

    /**
     * Gets the familygroup_original.
     * 
     * @return the familyOriginalGroup
     */
    public String getFamilyOriginalGroup() {
        return familyOriginalGroup;
    }

    /**
     * Gets the fuel type.
     * 
     * @return the fuelType
     */
    public FuelType getFuelType() {
        return fuelType;
    }

    /**
     * Gets the guid.
     * 
     * @return the guid
     */
    public String getGuid() {
        return guid;
    }

    /**
     * Gets the id.
     * 
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * Gets the image.
     * 
     * @return the image
     */
    public String getImage() {
        return image;
    }

    /**
     * Gets the manufacturer.
     * 
     * @return the manufacturer
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Gets the manufacturer_original text.
     * 
     * @return the manufacturerOriginal
     */
    public String getManufacturerOriginal() {
        return manufacturerOriginal;
    }

    /**
     * Gets the model.
     * 
     * @return the model
     */
    public String getModel() {
        return model;
    }

    /**
     * Gets the model_original text.
     * 
     * @return the modelOriginal
     */
    public String getModelOriginal() {
        return modelOriginal;
    }

    /**
     * Gets the vehicle's name.
     * 
     * @return the name
     */
    @Override
    public String getName() {
        // This overrides the parent's name with the long display name, so it may be null when that
        // field is unset.
        return displayNameLong;
    }

    /**
     * Gets the yearfrom.
     * 
     * @return the yearFrom
     */
    public String getYearFrom() {
        return yearFrom;
    }

    
    /**
     * Gets the yearto.
     * 
     * @return the yearTo
     */
    public String getYearTo() {
        return yearTo;
    }

    /**
     * Gets the recommended oil product.
     * 
     * @return the recommended oil product
     */
    public Product getRecommendedProduct() {
        try {
            // The recommended product is the first product of the first application. Applications
            // are ordered by backend id and products by tier. Null, empty or missing collections
            // give null.
            return getApplication().get(0).getProducts().get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Hash code based on the id.
     */
    @Override
    public int hashCode() {
        // This uses the id alone, consistent with equals. A null id hashes to 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    /**
     * Sets the app notes.
     * 
     * @param appNotes
     *          the new app notes
     */
    public void setAppNotes(Collection<AppNote> appNotes) {
        this.appNotes = appNotes;
    }

    /**
     * Sets the capacity unit.
     * 
     * @param capacityUnit
     *          the new capacity unit
     */
    public void setCapacityUnit(String capacityUnit) {
        this.capacityUnit = capacityUnit;
    }
    
    /**
     * Sets the change intervals.
     * 
     * @param changeIntervals
     *          the new change intervals
     */
    public void setChangeIntervals(Collection<ChangeInterval> changeIntervals) {
        this.changeIntervals = changeIntervals;
    }
    
    /**
     * Sets the cxid.
     * 
     * @param cxid
     *          the new cxid
     */
    public void setCxid(String cxid) {
        this.cxid = cxid;
    }

    /**
     * Sets the display name long.
     * 
     * @param displayNameLong
     *          the new display name long
     */
    public void setDisplayNameLong(String displayNameLong) {
        this.displayNameLong = displayNameLong;
    }

    /**
     * Sets the display name short.
     * 
     * @param displayNameShort
     *          the new display name short
     */
    public void setDisplayNameShort(String displayNameShort) {
        this.displayNameShort = displayNameShort;
    }

    /**
     * Sets the display year.
     * 
     * @param displayYear
     *          the new display year
     */
    public void setDisplayYear(String displayYear) {
        this.displayYear = displayYear;
    }

    /**
     * Sets the family.
     * 
     * @param family
     *          the new family
     */
    public void setFamily(String family) {
        this.family = family;
    }

    /**
     * Sets the familygroup_text.
     * 
     * @param familyGroup
     *          the new family group
     */
    public void setFamilyGroup(String familyGroup) {
        this.familyGroup = familyGroup;
    }

    /**
     * Sets the family original.
     * 
     * @param familyOriginal
     *          the new family original
     */
    public void setFamilyOriginal(String familyOriginal) {
        this.familyOriginal = familyOriginal;
    }

    /**
     * Sets the familygroup_original.
     * 
     * @param familyOriginalGroup
     *          the new family original group
     */
    public void setFamilyOriginalGroup(String familyOriginalGroup) {
        this.familyOriginalGroup = familyOriginalGroup;
    }

    /**
     * Sets the fuel type.
     * 
     * @param fuelType
     *          the new fuel type
     */
    public void setFuelType(FuelType fuelType) {
        this.fuelType = fuelType;
    }

    /**
     * Sets the guid.
     * 
     * @param guid
     *          the new guid
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Sets the id.
     * 
     * @param id
     *          the new id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the image.
     * 
     * @param image
     *          the new image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Sets the manufacturer.
     * 
     * @param manufacturer
     *          the new manufacturer
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Sets the manufacturer original.
     * 
     * @param manufacturerOriginal
     *          the new manufacturer original
     */
    public void setManufacturerOriginal(String manufacturerOriginal) {
        this.manufacturerOriginal = manufacturerOriginal;
    }

    /**
     * Sets the model.
     * 
     * @param model
     *          the new model
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Sets the model original.
     * 
     * @param modelOriginal
     *          the new model original
     */
    public void setModelOriginal(String modelOriginal) {
        this.modelOriginal = modelOriginal;
    }

    /**
     * Sets the series.
     * 
     * @param series
     *          the new series
     */
    public void setSeries(Collection<Series> series) {
        this.series = series;
    }

    /**
     * Sets the yearfrom.
     * 
     * @param yearFrom
     *          the new yearfrom
     */
    public void setYearFrom(String yearFrom) {
        this.yearFrom = yearFrom;
    }

    /**
     * Sets the yearTo.
     * 
     * @param yearTo
     *          the new yearTo
     */
    public void setYearTo(String yearTo) {
        this.yearTo = yearTo;
    }

}
