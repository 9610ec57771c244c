/*
 * Describes a B2B payment card read from JSON through Gson key names and partly saved through
 * ORMLite, where only reference_id, the primary key, and status are table columns. Most string
 * getters turn null into an empty string, while getStatus and the Boolean flag getters may return
 * null. isBlocked gets the blocked state by comparing status with one fixed text.
 */
package com.telnono.motoristphoenix.model.mpp;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * MppB2BPaymentCard class for database.
 */

@DatabaseTable
public class MppB2BPaymentCard implements Serializable {

    /**
     * Exact, case-sensitive status text that isBlocked checks for; any other spelling or spacing
     * counts as not blocked.
     */
    public static final String STATUS_BLOCKED = "Temporary Blocked";

    /**
     * The SerializedName values match the field names, so the JSON keys use these snake case
     * spellings, not the public getter names.
     */
    @SerializedName("driver_name")
    private String driver_name;
    @SerializedName("email")
    private String email;
    @SerializedName("fleetID_value")
    private String fleetID_value;
    @SerializedName("fleetID_flag")
    private Boolean fleetID_flag;
    /**
     * Primitive, so it is false when the JSON key is absent, whereas the Boolean flags stay null.
     */
    @SerializedName("isPinNeeded")
    private boolean isPinNeeded;

    @SerializedName("max_fueling_value")
    private String max_fueling_value;
    @SerializedName("odometer_value")
    private String odometer_value;
    @SerializedName("odometer_flag")
    private Boolean odometer_flag;
    @SerializedName("pan_last_digits")
    private String pan_last_digits;
    @SerializedName("purchase_category")
    private String purchase_category;
    /**
     * Primary key of the table, so two cards with the same value map to one row.
     */
    @SerializedName("reference_id")
    @DatabaseField(id = true)
    private String reference_id;

    @SerializedName("sso_id")
    private String sso_id;
    /**
     * The only other stored column; fields without DatabaseField are not kept in the table.
     */
    @SerializedName("status")
    @DatabaseField
    private String status;
    @SerializedName("vrn")
    private String vrn;
    @SerializedName("vrnNumber_flag")
    private Boolean vrnNumber_flag;

    /**
     * Returns an empty string for null, so callers can show or compare it without a null check;
     * the setters store null as given.
     */
    public String getDriverName() {
        return driver_name == null ? "" : driver_name;
    }

    public String getEmailAddress() {
        return email == null ? "" : email;
    }

    /**
     * getFleetID_flag and getFleetIdFlag read the same field, and either may return null.
     */
    public Boolean getFleetID_flag() {
        return fleetID_flag;
    }

    public Boolean getFleetIdFlag() {
        return fleetID_flag;
    }

    public String getFleetIdValue() {
        return fleetID_value == null ? "" : fleetID_value;
    }

    public String getMaxFuelingValue() {
        return max_fueling_value == null ? "" : max_fueling_value;
    }

    public Boolean getOdometerFlag() {
        return odometer_flag;
    }

    public String getOdometerValue() {
        return odometer_value == null ? "" : odometer_value;
    }

    /**
     * Reads the same field as getOdometerFlag.
     */
    public Boolean getOdometer_flag() {
        return odometer_flag;
    }

    public String getPanLastDigits() {
        return pan_last_digits == null ? "" : pan_last_digits;
    }

    public String getPurchaseCategory() {
        return purchase_category == null ? "" : purchase_category;
    }

    public String getReferenceId() {
        return reference_id == null ? "" : reference_id;
    }

    public String getSsoId() {
        return sso_id == null ? "" : sso_id;
    }

    /**
     * Unlike the other string getters, this returns null when no status was set.
     */
    public String getStatus() {
        return status;
    }

    public String getVrn() {
        return vrn == null ? "" : vrn;
    }

    public Boolean getVrnNumber_flag() {
        return vrnNumber_flag;
    }

    /**
     * The constant is the receiver, so a null status gives false instead of an exception; for
     * example "Temporary Blocked" gives true and "temporary blocked" gives false.
     */
    public boolean isBlocked() {
        return STATUS_BLOCKED.equals(status);
    }

    public boolean isPinNeeded() {
        return isPinNeeded;
    }

    public void setDriverName(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setEmailAddress(String email) {
        this.email = email;
    }

    /**
     * setFleetID_flag and setFleetIdFlag write the same field, so the last call wins.
     */
    public void setFleetID_flag(Boolean fleetID_flag) {
        this.fleetID_flag = fleetID_flag;
    }

    public void setFleetIdFlag(Boolean fleetIdFlag) {
        this.fleetID_flag = fleetIdFlag;
    }

    public void setFleetIdValue(String fleetIdValue) {
        this.fleetID_value = fleetIdValue;
    }

    public void setMaxFuelingValue(String maxFuelingValue) {
        this.max_fueling_value = maxFuelingValue;
    }

    public void setOdometerFlag(Boolean odometerFlag) {
        this.odometer_flag = odometerFlag;
    }

    public void setOdometerValue(String odometerValue) {
        this.odometer_value = odometerValue;
    }

    public void setOdometer_flag(Boolean odometer_flag) {
        this.odometer_flag = odometer_flag;
    }

    public void setPanLastDigits(String panLastDigits) {
        this.pan_last_digits = panLastDigits;
    }

    public void setPinNeeded(boolean pinNeeded) {
        isPinNeeded = pinNeeded;
    }

    public void setPurchaseCategory(String purchaseCategory) {
        this.purchase_category = purchaseCategory;
    }

    public void setReferenceId(String referenceId) {
        this.reference_id = referenceId;
    }

    public void setSsoId(String ssoId) {
        this.sso_id = ssoId;
    }

    /**
     * The parameter is the full status text, not a flag; pass STATUS_BLOCKED to make isBlocked
     * return true.
     */
    public void setStatus(String blocked) {
        status = blocked;
    }

    public void setVrn(String vrn) {
        this.vrn = vrn;
    }

    public void setVrnNumber_flag(Boolean vrnNumber_flag) {
        this.vrnNumber_flag = vrnNumber_flag;
    }

}
